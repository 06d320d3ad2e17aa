package com.cylara.news

import com.cylara.news.auth.FakeAndroidKeyStore

/**
 * The app as the tests start it (robolectric.properties): NbcNews, on a machine whose Android
 * keystore Robolectric lacks, so an in-memory one stands in for the sign-in SDK's storage.
 */
class TestNbcNews : NbcNews() {
    override fun onCreate() {
        FakeAndroidKeyStore.install()
        super.onCreate()
    }
}
