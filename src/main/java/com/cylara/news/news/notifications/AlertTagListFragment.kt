/*
 * Shows the alert tag list as Compose content under a toolbar, passing it the onboarding state
 * view model. Both the toolbar's back arrow and the system back button pop the navigation back
 * stack.
 */
package com.cylara.news.news.notifications

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import com.cylara.news.home.databinding.FragmentAlertTagListBinding
import com.cylara.news.onboarding.OnBoardingStateViewModel
import com.veldato.nbcots.nbcwashington.android.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@StabilityInferred(parameters = 0)
class AlertTagListFragment : Hilt_AlertTagListFragment<FragmentAlertTagListBinding>(FragmentAlertTagListBinding::inflate) {
    private val viewModel by viewModels<OnBoardingStateViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()

        binding.list.apply {
            // Disposes the composition when the view's lifecycle is destroyed, so it follows the
            // fragment's view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AlertTagListContent(viewModel, onBackPressed = {
                    findNavController().popBackStack()
                })
            }
        }
    }

    private fun setupToolbar() {
        NavigationUI.setupWithNavController(binding.toolbar, findNavController())
        binding.toolbar.setNavigationIcon(R.drawable.ic_chevron_left)

        // Tied to viewLifecycleOwner, so the callback is removed with the view and is not added
        // twice when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
    }
}
