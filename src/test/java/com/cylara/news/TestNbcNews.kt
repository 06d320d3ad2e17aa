package com.cylara.news

import android.content.pm.PackageManager
import com.cylara.news.auth.FakeAndroidKeyStore
import org.robolectric.Robolectric

/**
 * The app as the tests start it (robolectric.properties): NbcNews, on a machine whose Android
 * keystore Robolectric lacks, so an in-memory one stands in for the sign-in SDK's storage; and,
 * as Android does before Application.onCreate, the manifest's content providers are created
 * (highest initOrder first), which Robolectric leaves out.
 */
class TestNbcNews : NbcNews() {
    override fun onCreate() {
        FakeAndroidKeyStore.install()
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            .sortedByDescending { it.initOrder }
            .forEach { Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(android.content.ContentProvider::class.java)).create(it) }
        super.onCreate()
    }
}
