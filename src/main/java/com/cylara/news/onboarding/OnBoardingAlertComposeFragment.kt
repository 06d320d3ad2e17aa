/*
 * Hosts the onboarding alert screen in Compose: onCreateView skips the superclass's view creation
 * and returns a LinearLayout holding one ComposeView. AlertContent builds a column anchored at the
 * top centre of a full-size box. The column's width depends on screen width. It draws the shared
 * header first, then the caller's content, passing through the same MutableState.
 */
package com.cylara.news.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import com.cylara.news.shared.databinding.FragmentOnboardingBinding
import com.cylara.news.ui.compose.theme.NBCUDensity
import dagger.hilt.android.AndroidEntryPoint

// Drawn at the top of the alert column, before the caller's content
private val onBoardingAlertHeader: @Composable ColumnScope.() -> Unit = {}

@AndroidEntryPoint
class OnBoardingAlertComposeFragment :
    Hilt_OnBoardingAlertComposeFragment<FragmentOnboardingBinding>(FragmentOnboardingBinding::inflate) {

    /**
     * Scoped to the host activity, so fragments in that activity share one instance.
     */
    private val viewModel by activityViewModels<OnBoardingStateViewModel>()

    @Composable
    fun <T> AlertContent(
        state: MutableState<T>,
        content: @Composable ColumnScope.(MutableState<T>) -> Unit
    ) {
        // Screens wider than 600dp get a fixed-width column sized from NBCUDensity().baseDensity.
        // Exactly 600dp or less takes the phone branch.
        val modifier = if (LocalConfiguration.current.screenWidthDp > 600) {
            Modifier
                .padding(top = 100.dp)
                .width(NBCUDensity().baseDensity.dp)
        } else {
            // Padding comes before fillMaxSize, so a 360dp-wide phone gets a 280dp-wide column
            // with 40dp on each side.
            Modifier
                .padding(horizontal = 40.dp)
                .padding(top = 100.dp)
                .fillMaxSize()
        }
        // The outer box fills the screen so that align(TopCenter) can centre the fixed-width
        // tablet column.
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = modifier.align(Alignment.TopCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                onBoardingAlertHeader()
                // Content gets the caller's state object itself, so its writes are visible to the
                // caller.
                content(state)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val container = LinearLayout(requireContext())
        val composeView = ComposeView(requireContext()).apply {
            // Ties the composition's disposal to the view tree's lifecycle, so it is released when
            // the fragment's view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
            }
        }
        container.addView(composeView)
        return container
    }

}
