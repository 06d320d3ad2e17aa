/*
 * Shows the video onboarding page, binding a lazily built view model to the inflated layout once
 * the view exists; on tablets, configuration changes re-apply the layout's constraints to the
 * current view.
 */
package com.cylara.news.onboarding

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import com.cylara.news.NbcFragment
import com.cylara.news.shared.databinding.FragmentOnboardingBinding
import com.cylara.news.utils.bindOnboarding
import com.cylara.news.utils.findConstraintLayout
import com.veldato.nbcots.nbcwashington.android.R

class OnBoardingVideoFragment : NbcFragment<FragmentOnboardingBinding>({ inflater, container, attachToRoot ->
    FragmentOnboardingBinding.inflate(inflater, container, attachToRoot)
}) {

    // Kind 1 selects the video texts, which requires this fragment to be an
    // OnBoardingVideoFragment.
    private val viewModel by lazy(OnBoardingModelProvider(1, this@OnBoardingVideoFragment))

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (isTablet()) {
            ConstraintSet().apply {
                // Loads the constraints from the layout resource and applies them to the root's
                // constraint layout.
                load(requireContext(), R.layout.fragment_onboarding)
                applyTo(binding.root.findConstraintLayout())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bindOnboarding(viewModel)
    }

    companion object
}
