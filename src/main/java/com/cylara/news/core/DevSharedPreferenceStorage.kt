package com.cylara.news.core

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * SharedPreferenceStorage for development builds: the environment switches and the onboarding
 * test switch are read from the debug settings, which share the app's preferences file. Every
 * switch is off until it is turned on there.
 */
class DevSharedPreferenceStorage @Inject constructor(
    @ApplicationContext context: Context
) : SharedPreferenceStorage(context) {

    /**
     * Read from the preferences on every call, not cached, so a switch changed in the debug
     * settings is seen by the next caller without a restart.
     */
    override fun isStage(): Boolean = prefs.value.getBoolean("pref_stage", false)

    /**
     * A local identity service: the debug setting, else the host's "identity.base.url" property,
     * which runs and tests on this machine set before the app starts.
     */
    override fun identityBaseUrl(): String? =
        prefs.value.getString("pref_identity_base_url", null) ?: System.getProperty("identity.base.url")

    override fun isTestAnalytics(): Boolean = prefs.value.getBoolean("pref_test_analytics", false)

    override fun isLaunchDarklyTest(): Boolean = prefs.value.getBoolean("pref_launch_darkly_test", false)

    /**
     * The key name differs from the method name. The debug settings and this getter must keep the
     * same "pref_fw_dev" literal.
     */
    override fun isDevAdServer(): Boolean = prefs.value.getBoolean("pref_fw_dev", false)

    /**
     * With "show onboarding for testing" on, onboarding counts as not done on every launch.
     */
    override fun isOnboardingCompleted(): Boolean =
        !prefs.value.getBoolean("pref_show_onboarding_for_testing", false) && super.isOnboardingCompleted()
}
