/*
 * RSN onboarding fragment with Hilt injection, handing its binding's inflate function to the
 * generated base class.
 */
package com.cylara.news.onboarding

import com.cylara.news.home.databinding.RsnActivityOnboardingBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RSNOnboardingFragment : Hilt_RSNOnboardingFragment<RsnActivityOnboardingBinding>(
    RsnActivityOnboardingBinding::inflate
)
