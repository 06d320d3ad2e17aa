/*
 * Shows the news page of onboarding. When the view is created, it binds the layout to the model
 * that OnBoardingModelProvider builds. On tablets, it reapplies the layout's constraints after
 * each configuration change.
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

/**
 * The Onboarding Fragment for news
 */
class OnBoardingNewsFragment : NbcFragment<FragmentOnboardingBinding>(FragmentOnboardingBinding::inflate) {
    // Kind 0 builds the news screen's text and image; the provider casts its fragment to this
    // class for that kind.
    private val viewModel by lazy(OnBoardingModelProvider(0, this@OnBoardingNewsFragment))

    /**
     * Tablets reload fragment_onboarding's constraints so that resources for the new orientation
     * take effect without re-inflating. findConstraintLayout finds the layout that receives them.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (isTablet()) {
            val constraintSet = ConstraintSet()
            constraintSet.load(this.requireContext(), R.layout.fragment_onboarding)
            constraintSet.applyTo(binding.root.findConstraintLayout())
        }
    }

    /**
     * The lazy model is first created here, once the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bindOnboarding(viewModel)
    }

    companion object
}
