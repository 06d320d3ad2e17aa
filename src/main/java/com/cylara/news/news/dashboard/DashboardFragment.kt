package com.cylara.news.news.dashboard

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import com.cylara.news.NbcFragment
import com.cylara.news.home.databinding.FragmentDashboardBinding
import com.cylara.news.network.model.config.TabBarItem
import com.cylara.news.ui.compose.theme.NBCULTheme
import com.cylara.news.utils.MarketUtils

/**
 * The account tab: sign-in prompt or the signed-in account page with saved stories, drawn in
 * Compose by DashboardContent. The view model is the activity's, so the bookmark state it holds is
 * the same one the detail screens use.
 */
class DashboardFragment : NbcFragment<FragmentDashboardBinding>(FragmentDashboardBinding::inflate) {

    /**
     * Scoped to the activity, so it outlives this fragment's view and is shared with the
     * activity's other fragments.
     */
    val viewModel by activityViewModels<DashboardComposeViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The screen is wrapped in the app theme; the screen itself is only shown when the tab
        // item was passed in the arguments.
        binding.firstCompose.setContent {
            NBCULTheme(false, MarketUtils.isRsnMarket()) {
                // Only the presence of the item matters here; its fields are not read.
                if (arguments?.getParcelable<TabBarItem>("args") != null) {
                    DashboardScreen(viewModel)
                }
            }
        }
    }
}

/**
 * The account screen for [viewModel].
 */
@Composable
fun DashboardScreen(viewModel: DashboardComposeViewModel) {
    DashboardScreenContent(viewModel)
}

/**
 * The account page itself: DashboardContent with the view model's URL helper, which signs the
 * account web pages in.
 */
@Composable
fun DashboardScreenContent(viewModel: DashboardComposeViewModel) {
    DashboardContent(viewModel, viewModel.urlHelper)
}
