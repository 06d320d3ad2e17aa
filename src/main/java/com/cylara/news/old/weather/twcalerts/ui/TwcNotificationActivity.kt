/*
 * Shows a notification's alert message in a screen with two buttons. onCreate puts
 * "args_alert_message" from the launching intent into the description view and sends both button
 * clicks to onClick. The see-full-alert button opens the home screen at the weather tab, carrying
 * the alert ids and all the original extras. The dismiss button only finishes.
 */
package com.cylara.news.old.weather.twcalerts.ui

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import com.cylara.news.utils.createHomeIntent
import com.veldato.nbcots.nbcwashington.android.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Notification click brings here.
 */
@AndroidEntryPoint
class TwcNotificationActivity : Hilt_TwcNotificationActivity(), View.OnClickListener {

    private lateinit var _rootView: View

    override fun getRootView(): View = _rootView

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Forces light mode for this activity, whatever the system setting.
        delegate.localNightMode = MODE_NIGHT_NO
        setContentView(R.layout.activity_twc_notification)
        // Taps outside the window do not finish this activity.
        setFinishOnTouchOutside(false)

        val description = findViewById<TextView>(R.id.description)
        // Backs the getRootView override; it must be set before anything calls getRootView.
        _rootView = description.rootView
        val buttonSeeAlert = findViewById<TextView>(R.id.go_to_weather_button)
        val buttonDismiss = findViewById<TextView>(R.id.cancel_button)

        val extras = intent?.extras
        val twcAlertMessage = extras?.getString("args_alert_message")
        description?.text = twcAlertMessage
        buttonSeeAlert.text = getString(R.string.see_full_alert)
        buttonDismiss.text = getString(R.string.dismiss)

        buttonSeeAlert.setOnClickListener(this)
        buttonDismiss.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.go_to_weather_button -> {
                val extras = intent.extras
                // With no extras the home screen is not opened, but the activity still finishes
                // below.
                if (extras != null) {
                    val mainActIntent = this.createHomeIntent()
                    val ids = extras.getString("ids")
                    if (!ids.isNullOrEmpty()) {
                        mainActIntent.putExtra("NWS_ALERT_ID", ids)
                    }
                    val weatherUri = getString(R.string.market_scheme) + "://tab/weather"
                    mainActIntent.data = Uri.parse(weatherUri)
                    // putExtras runs after NWS_ALERT_ID is set, so an incoming extra with that
                    // same key would replace it; the "ids" value itself is also copied along.
                    mainActIntent.putExtras(extras)
                    startActivity(mainActIntent)
                }

                finish()
            }
            R.id.cancel_button -> finish()
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
