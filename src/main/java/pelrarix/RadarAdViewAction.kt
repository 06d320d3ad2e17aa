/*
 * Runs one ad view model action per kind when called with an ad view, which it does not use: 0
 * asks the model to dismiss the ad after a delay, and anything else reports the ad as viewed.
 */
package pelrarix

import com.cylara.news.ui.view.NbcAdView
import com.cylara.news.ui.viewmodel.RadarAdViewModel

class RadarAdViewAction(
    private val viewModel: RadarAdViewModel,
    private val kind: Int,
) : Function1<NbcAdView, Unit> {
    override fun invoke(p1: NbcAdView) {
        when (kind) {
            0 -> viewModel.dismissAdAfterDelay()
            else -> viewModel.onAdViewed()
        }
    }
}
