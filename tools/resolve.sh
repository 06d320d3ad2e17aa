#!/bin/bash
# Regenerates tools/deps.xml: a flat, Gradle-like resolved list of the Android libraries (AARs and jars).
# Paste the main part into android-libs/pom.xml and the test part into android-test-libs/pom.xml.
cd "$(dirname "$0")/.."
python3 tools/resolve_android_deps.py --skip org.jetbrains.kotlin: "org.jetbrains.compose*" "org.jetbrains.androidx*" "org.jetbrains.skiko*" \
 --bom androidx.compose:compose-bom:2024.12.01 \
 --main androidx.appcompat:appcompat:1.7.0 androidx.fragment:fragment-ktx:1.8.5 com.google.android.material:material:1.12.0 \
        androidx.compose.material3:material3-android:1.3.1 androidx.compose.material:material-android:1.7.6 \
        androidx.activity:activity-compose:1.9.3 androidx.activity:activity-ktx:1.9.3 \
        androidx.lifecycle:lifecycle-viewmodel-ktx:2.8.7 androidx.lifecycle:lifecycle-process:2.8.7 \
        androidx.lifecycle:lifecycle-livedata-ktx:2.8.7 androidx.lifecycle:lifecycle-runtime-compose-android:2.8.7 \
        androidx.lifecycle:lifecycle-viewmodel-compose-android:2.8.7 \
        androidx.compose.ui:ui-android:1.7.6 androidx.compose.runtime:runtime-android:1.7.6 \
        androidx.compose.foundation:foundation-android:1.7.6 androidx.core:core-ktx:1.13.1 \
        androidx.navigation:navigation-fragment:2.8.5 androidx.navigation:navigation-compose:2.8.5 androidx.navigation:navigation-ui:2.7.5 androidx.compose.ui:ui-tooling-preview-android:1.7.6 \
        androidx.room:room-runtime-android:2.7.0 androidx.paging:paging-runtime:3.3.6 \
        androidx.work:work-runtime:2.10.0 androidx.datastore:datastore-preferences-android:1.1.1 \
        androidx.preference:preference-ktx:1.2.1 androidx.browser:browser:1.8.0 androidx.recyclerview:recyclerview:1.3.2 \
        androidx.viewpager2:viewpager2:1.1.0 androidx.constraintlayout:constraintlayout:2.2.1 \
        androidx.swiperefreshlayout:swiperefreshlayout:1.1.0 androidx.dynamicanimation:dynamicanimation:1.0.0 \
        androidx.localbroadcastmanager:localbroadcastmanager:1.1.0 androidx.security:security-crypto:1.1.0-alpha06 \
        androidx.credentials:credentials:1.3.0 androidx.credentials:credentials-play-services-auth:1.3.0 \
        androidx.hilt:hilt-work:1.3.0 androidx.hilt:hilt-navigation-compose:1.2.0 com.google.dagger:hilt-android:2.57.2 \
        androidx.databinding:viewbinding:8.13.2 androidx.window:window:1.3.0 \
        com.google.android.flexbox:flexbox:3.0.0 com.google.accompanist:accompanist-permissions:0.36.0 \
        androidx.media3:media3-exoplayer:1.9.1 androidx.media3:media3-ui:1.9.1 androidx.media3:media3-ui-compose:1.9.1 \
        androidx.media3:media3-exoplayer-hls:1.9.1 \
        com.google.firebase:firebase-messaging:24.0.1 com.google.firebase:firebase-analytics:22.1.0 \
        com.google.firebase:firebase-crashlytics:19.3.0 \
        com.google.android.gms:play-services-location:21.3.0 com.google.android.gms:play-services-auth:21.1.1 \
        com.squareup.retrofit2:retrofit:2.11.0 com.squareup.retrofit2:converter-gson:2.11.0 \
        com.squareup.okhttp3:okhttp:4.12.0 com.squareup.okhttp3:logging-interceptor:4.12.0 com.google.code.gson:gson:2.11.0 \
        com.jakewharton.timber:timber:5.0.1 com.github.chuckerteam.chucker:library:4.1.0 \
        io.insert-koin:koin-android:4.0.4 io.insert-koin:koin-androidx-compose:4.0.4 \
        io.ktor:ktor-client-okhttp-jvm:3.1.3 io.ktor:ktor-client-content-negotiation-jvm:3.1.3 \
        io.ktor:ktor-serialization-kotlinx-json-jvm:3.1.3 io.ktor:ktor-client-logging-jvm:3.1.3 \
        co.touchlab:kermit-android:2.0.4 com.russhwolf:multiplatform-settings-android:1.3.0 \
        org.jetbrains.kotlinx:kotlinx-datetime-jvm:0.6.2 org.jetbrains.kotlinx:kotlinx-serialization-json-jvm:1.9.0 \
        io.coil-kt.coil3:coil-compose-android:3.2.0 io.coil-kt.coil3:coil-svg-android:3.2.0 \
        io.coil-kt.coil3:coil-network-okhttp-jvm:3.2.0 \
        cafe.adriel.voyager:voyager-navigator-android:1.1.0-beta03 cafe.adriel.voyager:voyager-transitions-android:1.1.0-beta03 \
        cafe.adriel.voyager:voyager-screenmodel-android:1.1.0-beta03 \
        io.github.alexzhirkevich:compottie:2.0.2 com.soywiz.korge:korlibs-crypto:5.4.0 \
        com.mparticle:android-core:5.11.2 io.branch.sdk.android:library:5.2.0 com.comscore:android-analytics:6.5.0 \
        com.google.android.gms:play-services-ads-identifier:18.0.1 \
        co.touchlab.skie:configuration-annotations-jvm:0.10.16 androidx.test.espresso:espresso-idling-resource:3.6.1 \
        androidx.compose.material3.adaptive:adaptive-layout-android:1.0.0 \
        io.reactivex.rxjava2:rxjava:2.2.21 com.google.guava:guava:33.6.0-android com.google.guava:failureaccess:1.0.3 \
        io.insert-koin:koin-core-jvm:4.0.4 io.insert-koin:koin-core-viewmodel-jvm:4.0.4 io.insert-koin:koin-compose-jvm:4.0.4 \
        io.insert-koin:koin-compose-viewmodel-jvm:4.0.4 com.soywiz.korge:korlibs-crypto-jvm:5.4.0 \
        co.touchlab:stately-concurrency-jvm:2.1.0 co.touchlab:stately-concurrent-collections-jvm:2.1.0 co.touchlab:stately-strict-jvm:2.1.0 \
        io.github.alexzhirkevich:keight-jvm:0.0.04 io.github.alexzhirkevich:keight-core-jvm:0.0.04 \
 --test androidx.test:core:1.6.1 androidx.test.ext:junit:1.2.1 \
 > tools/deps.xml
sed -i "/<artifactId>room-ktx</d" tools/deps.xml  # empty in Room 2.7 and not served
# navigation-ui 2.8.x is not served: the 2.8 line's constraints ask for it, take the newest served before it
sed -i "s#<artifactId>navigation-ui</artifactId><version>2.8.5</version><exclusions>#<artifactId>navigation-ui</artifactId><version>2.7.5</version><type>aar</type><exclusions>#" tools/deps.xml
# coil-network-okhttp has a JVM build only, which Android takes; Gradle gives it the Android builds of Coil's core
# and network core (the JVM ones are desktop Coil's)
sed -i "/<artifactId>coil-core-jvm</d" tools/deps.xml
sed -i "s#<artifactId>coil-network-core-jvm</artifactId><version>3.2.0</version><exclusions>#<artifactId>coil-network-core-android</artifactId><version>3.2.0</version><type>aar</type><exclusions>#" tools/deps.xml
