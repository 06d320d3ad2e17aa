/*
 * Registers ad attribution sources with the platform MeasurementManager and sends sampled status
 * reports through the network manager's report handler. registerSourceARA first checks platform
 * support and the URL. It then supplies a synthetic touch event when none is given and registers
 * the source with a callback. The callback's outcome, like each earlier failure, goes through
 * sendARACallReportToKusto. That method sends about one report in ten, and only when
 * shouldReportToKusto allows it. shouldReportToKusto prefers the global config flag over the value
 * given to setIsTrackingAraEnabledAtEP.
 */
package com.cyratra.android;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.OutcomeReceiver;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.InputEvent;
import android.view.MotionEvent;

import androidx.media3.exoplayer.video.i_2;

import com.cyratra.android.global_components.configuration.TBLConfigManager;
import com.cyratra.android.global_components.network.TBLNetworkManager;
import com.cyratra.android.global_components.network.requests.kusto.TBLGlobalMessageKustoReport;
import com.cyratra.android.utils.TBLLogger;
import com.cyratra.android.utils.TBLSandboxApiRestrictionChecker;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The class is responsible for calling ARA API's .
 */
public class TBLARAHandler {

    /**
     * Global config key that shouldReportToKusto reads; its string value takes precedence over the
     * EP flag.
     */
    public static final String ENABLE_TRACKING_ARA = "enableTrackingAra";
    private static final String TAG = TBLARAHandler.class.getSimpleName();
    // URL building parameters for Attribution Source
    private static final String ATTRIBUTION_SOURCE_URL = "https://trc.cyratra.com/attribution-reporting/attribution_source?destination=%s&tblci=%s&ii=%s";
    private static final String TBLCI_KEY = "tblci";
    private static String URL_QUERY_PARAM_REDIR = "redir";

    private static final String REDIR_TBLCI_SUFFIX = "#tblci";

    private TBLNetworkManager mTBLNetworkManager;
    /**
     * Boxed so that it can stay unset; null counts as disabled when no global value exists.
     */
    private Boolean mIsTrackingAraEnabledAtEP;
    private TBLConfigManager mTBLConfigManager;
    /**
     * Registration callbacks run on this pool's threads, so the reports from onResult and onError
     * are sent off the caller's thread.
     */
    Executor callbackExecutor = Executors.newCachedThreadPool();
    /**
     * Replaced on each registerSourceARA call that reaches registration, so it holds only the
     * latest callback.
     */
    OutcomeReceiver mRegistrationCallback;

    public TBLARAHandler(final TBLNetworkManager tblNetworkManager, final TBLConfigManager tblConfigManager) {
        this.mTBLNetworkManager = tblNetworkManager;
        this.mTBLConfigManager = tblConfigManager;
    }

    /**
     * Method will generate new InputEvent
     *
     * @return a MotionEvent with coordinates (0,0)
     */
    private final InputEvent generateInputEvent() {
        // Event time and down time are the same uptime, the position is (0,0) and there is no meta
        // state; this is used only when the caller passes no event.
        return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0f, 0f, 0);
    }

    /**
     * Sends the message as a Kusto report with 10% chance, if reporting is enabled
     */
    private void sendARACallReportToKusto(String errorMessage) {
        // 10% chance to send
        if (!shouldReportToKusto() || Math.random() * 10.0 > 1.0) {
            // The product exceeds 1.0 unless the draw is at most 0.1. A draw of 0.05 gives 0.5 and
            // sends the report, while a draw of 0.3 gives 3.0 and returns here.
            return;
        }
        mTBLNetworkManager.getKustoHandler().sendEventToKusto(new TBLGlobalMessageKustoReport(errorMessage), null);
    }

    /**
     * @return should trigger ARA Kusto report or not.
     */
    private boolean shouldReportToKusto() {
        // Read first so that a global setting wins: "false" turns reports off even when the EP
        // flag is true.
        final String configFlag = mTBLConfigManager.getGlobalValue(ENABLE_TRACKING_ARA, null);
        if (configFlag != null) {
            // parseBoolean ignores case and gives false for anything but "true", so a value like
            // "yes" turns reporting off.
            return Boolean.parseBoolean(configFlag);
        }
        return mIsTrackingAraEnabledAtEP != null && mIsTrackingAraEnabledAtEP;
    }

    /**
     * method will call ARA registerSource API
     *
     * @param registerSourceUrl this will set the destination for the ARA call.
     * @param context           context used to get the MeasurementManager service.
     * @param event             the input event to associate the source with.
     */
    public void registerSourceARA(final String registerSourceUrl, final Context context, final InputEvent event) {
        final int sdkVersion = Build.VERSION.SDK_INT;
        // An unsupported platform is reported with its SDK and extension versions, and no
        // registration is attempted.
        if (!TBLSandboxApiRestrictionChecker.isAttributionSupported(sdkVersion)) {
            final int adServicesExtensionVersion = TBLSandboxApiRestrictionChecker.getAdServicesExtensionVersion();
            final String errorMessage = String.format("failed to call ARA measurementManager.registerSource() with sdk build version %s extension version %d", sdkVersion, adServicesExtensionVersion);
            sendARACallReportToKusto(errorMessage);
            return;
        }

        // A null or empty URL is reported, and the method stops before any event is created.
        if (TextUtils.isEmpty(registerSourceUrl)) {
            final String errorMessage = "failed to call ARA measurementManager.registerSource(), registerSourceUrl handed is null or empty.";
            sendARACallReportToKusto(errorMessage);
            return;
        }
        // if event is null generate new one
        InputEvent newEvent = event != null? event: generateInputEvent();

        // Exceptions from getting the service, parsing the URI or registering are reported rather
        // than thrown to the caller. If the version condition below fails, the method ends with no
        // registration and no report.
        try {
            // check that user runs on Android 12 (SDK 31) or higher with extension version 4 or higher.
            if (sdkVersion >= Build.VERSION_CODES.S && i_2.a() >= 4) {
                final MeasurementManager measurementManager = context.getSystemService(MeasurementManager.class);
                Uri attributionSourceUri = Uri.parse(registerSourceUrl);

                // Both outcomes go through sendARACallReportToKusto, so successes are sampled and
                // gated in the same way as errors.
                mRegistrationCallback = new OutcomeReceiver<Object, Exception>() {
                    @Override
                    public void onError(Exception error) {
                        final String errorMessage = "SDK ARA failed. respondSource callback Experienced an Error, and did not return successfully. stack trace: " + Log.getStackTraceString(error);
                        sendARACallReportToKusto(errorMessage);
                    }

                    @Override
                    public void onResult(Object result) {
                        String responseMessage = "SDK ARA successfully called ARA measurementManager.registerSource respondSource callback" + result.toString();
                        sendARACallReportToKusto(responseMessage);
                    }
                };
                // Registration is asynchronous: the log below runs once the request is handed off,
                // before either callback.
                measurementManager.registerSource(attributionSourceUri, newEvent, callbackExecutor, mRegistrationCallback);

                final String logMessage = "have called measurementManager.registerSource attributionSourceUri:" + attributionSourceUri;
                TBLLogger.d(TAG, logMessage);
            }
        } catch (Exception e) {
            final String errorMessage = "SDK ARA failed. exception message: " + e.getMessage();
            sendARACallReportToKusto(errorMessage);
        }
    }

    /**
     * @param isTrackingAraEnabledAtEP indicates if EP tracking is enabled.
     */
    public void setIsTrackingAraEnabledAtEP(Boolean isTrackingAraEnabledAtEP) {
        // Consulted only when the global enableTrackingAra value is absent; null keeps reporting
        // off in that case.
        mIsTrackingAraEnabledAtEP = isTrackingAraEnabledAtEP;
    }
}
