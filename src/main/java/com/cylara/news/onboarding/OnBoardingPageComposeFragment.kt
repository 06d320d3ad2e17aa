/*
 * Hosts one Compose onboarding page inside a view-based fragment. The page number comes from the
 * arguments and goes to OnBoardingPage together with a Hilt-provided view model.
 */
package com.cylara.news.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.hilt.navigation.compose.hiltViewModel
import com.cylara.news.shared.databinding.FragmentOnboardingBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OnBoardingPageComposeFragment : Hilt_OnBoardingPageComposeFragment<FragmentOnboardingBinding>(FragmentOnboardingBinding::inflate) {

    companion object {
        /**
         * Argument key for the page number read in onCreateView.
         */
        const val ON_BOARDING_PAGE_NUMBER = "page_ob"
    }

    /**
     * Returns a plain LinearLayout rather than the inflated binding. pageNumber is null only when
     * no arguments are set; a missing key yields 0.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return LinearLayout(requireContext()).also { linearLayout ->
            val pageNumber = arguments?.getInt(ON_BOARDING_PAGE_NUMBER)
            linearLayout.addView(ComposeView(requireContext()).apply {
                // Disposes the composition when the view tree's lifecycle ends, which follows the
                // fragment's view rather than the fragment.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    OnBoardingPage(pageNumber, hiltViewModel<OnBoardingPageViewModel>())
                }
            })
        }
    }
}
