/*
 * Passes ActivityOnboardingBinding::inflate to its base class, which is typed by that binding;
 * @AndroidEntryPoint enables Hilt injection.
 */
package com.cylara.news.onboarding

import com.cylara.news.home.databinding.ActivityOnboardingBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NewsOnboardingFragment : Hilt_NewsOnboardingFragment<ActivityOnboardingBinding>(
    ActivityOnboardingBinding::inflate
) {
}
