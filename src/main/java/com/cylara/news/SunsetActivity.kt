/*
 * Shows a full-screen roadblock built from a fixed SunsetUiModel: a background image, station
 * logo, headline, scrollable description and a button. The layout is drawn edge to edge, with only
 * the close icon padded below the system bars. Both the close icon and the button simply finish
 * the activity. The close icon is shown only when the model is dismissible, which this model is.
 */
package com.cylara.news

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.extensions.ActivityBindingPropertyDelegate
import com.cylara.news.shared.databinding.ActivitySunsetBinding
import com.cylara.news.ui.model.SunsetUiModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SunsetActivity : Hilt_SunsetActivity() {

    /**
     * binding can be null, so each use goes through ?. and getRootView then returns null.
     */
    private val binding by ActivityBindingPropertyDelegate(this, ActivitySunsetBinding::inflate)

    override fun getRootView(): View? = binding?.root

    /**
     * Built once on first access; all text and both image URLs are constants.
     */
    val uiModel by lazy {
        SunsetUiModel(
            id = "1",
            headLine = "Free With TV Subscription",
            description = "If you have access to this mobile app through your TV subscription provider, please log in to gain full access.\n\nAlready logged in? Log in Again",
            buttonText = "Learn More",
            backgroundImage = "https://media.station.example/images/background.jpg",
            stationLogo = "https://media.station.example/images/logo.png",
            dismissibleRoadblock = true
        )
    }

    @Inject
    lateinit var configUtils: ConfigUtils

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Content draws behind the system bars, so insets have to be applied by hand below.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        binding?.apply {
            ViewCompat.setOnApplyWindowInsetsListener(closeIcon) { v, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // Only the top system-bar inset is applied, keeping the icon clear of the status
                // bar; the insets are returned as they are for other views.
                v.updatePadding(top = systemBars.top)
                insets
            }

            thumbnail.loadImage(uiModel.backgroundImage, ImageView.ScaleType.CENTER_CROP)

            closeIcon.setOnClickListener {
                finish()
            }

            // GONE rather than INVISIBLE, so a hidden icon takes no space.
            closeIcon.visibility = if (uiModel.dismissibleRoadblock) View.VISIBLE else View.GONE

            stationLogo.loadImage(uiModel.stationLogo, ImageView.ScaleType.FIT_CENTER, false)
            description.text = uiModel.description
            // Lets a long description scroll inside its own view.
            description.movementMethod = ScrollingMovementMethod()
            headline.text = uiModel.headLine

            confirm.setOnClickListener {
                finish()
            }
            confirm.text = uiModel.buttonText
        }
    }

    companion object
}
