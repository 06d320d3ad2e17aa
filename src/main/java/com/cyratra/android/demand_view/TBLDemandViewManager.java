/*
 * Answers every query with a fixed default and ignores every command. Boolean checks return false,
 * map getters return a new empty HashMap, string getters return null, and void methods do nothing.
 * The constructor keeps none of its arguments, so instances hold no state, and calls may come in
 * any order.
 */
package com.cyratra.android.demand_view;

import android.content.Context;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyratra.android.TBLDemandViewCallback;
import com.cyratra.android.TBLUnit;
import com.cyratra.android.TBLWebView;
import com.cyratra.android.global_components.configuration.TBLConfigManager;
import com.cyratra.android.global_components.monitor.TBLMonitorHelper;
import com.cyratra.android.tblweb.TBLWebViewManager;
import com.cyratra.android.utils.TBLDemandLayoutName;
import com.cyratra.android.utils.style_properties.TBLUiStyleProperties;
import com.cyratra.lightnetwork.protocols.http.HttpManager;

import java.util.HashMap;

public class TBLDemandViewManager {

    /**
     * The context, configuration and HTTP manager are accepted but not stored, so nothing here
     * reads them later.
     */
    public TBLDemandViewManager(Context context, TBLConfigManager configManager, HttpManager httpManager) {
    }

    public boolean isThirdPartyDemandDebugModeEnabled() {
        return false;
    }

    /**
     * The monitor helper is ignored; the answer is false whatever it holds.
     */
    public boolean shouldAddRtbTagKeyToFetchRequest(TBLMonitorHelper monitorHelper) {
        return false;
    }

    public boolean shouldAddMeteTrcDebugParametersToFetchRequest(TBLMonitorHelper monitorHelper) {
        return false;
    }

    public void addAdXRelatedConfigurationsToWebView(TBLWebView tblWebView) {
    }

    /**
     * A fresh map is built on each call, so a caller that adds entries does not change what any
     * later call returns; tagIds is not read.
     */
    public HashMap<String, String> getThirdPartyDemandRtbTagKey(String tagIds) {
        return new HashMap<>();
    }

    /**
     * The url is not read, and the result is always empty.
     */
    public HashMap<String, String> getThirdPartyDemandDebugParameters(String url) {
        return new HashMap<>();
    }

    public HashMap<String, String> getThirdPartyDemandRtbMatchKey() {
        return new HashMap<>();
    }

    public boolean getShouldEnableOpeningUncaughtMLClicksInCCTab() {
        return false;
    }

    /**
     * Like its two longer overloads, this does nothing, so the event is not sent through the web
     * view manager.
     */
    public void sendSupplyFeatureEvent(TBLWebViewManager tblWebViewManager, String event) {
    }

    public void sendSupplyFeatureEvent(TBLWebViewManager tblWebViewManager, String event, @Nullable String impressionId) {

    }

    public void sendSupplyFeatureEvent(TBLWebViewManager tblWebViewManager, String event, @Nullable String impressionId, @Nullable String additionalParams) {

    }

    public boolean isThirdPartyDemandEnabledForPlacement() {
        return false;
    }

    /**
     * Any number of style properties can be passed, including none, and every argument is ignored.
     */
    public void attachDemandAdToUnit(TBLUnit tblUnit, Integer unitId, Context context, TBLDemandLayoutName layoutName, boolean additive, String apikey, TBLUiStyleProperties... uiStyleProperties) {

    }

    public void removeMetaLayout(TBLUnit tblUnit) {

    }

    public void removeUnitFromDemandManager(Integer unitId) {
    }

    public void loadAd(WebView webView, TBLWebViewManager webViewManager, String pkgName, String htmlCreativeData) {
    }

    public void enableOpeningUncaughtMLClicksInCCTab() {
    }

    public void setAudienceNetworkApplicationId(@NonNull String appId) {
    }

    /**
     * Returns null even after setAudienceNetworkApplicationId has been called, because that setter
     * keeps no value; callers must handle null.
     */
    public String getAudienceNetworkApplicationId() {
        return null;
    }

    public String getAudienceNetworkPlacementId(Integer unitId) {
        return null;
    }

    /**
     * The context is not used, and the result is null.
     */
    public String getAudienceNetworkBiddingToken(Context context) {
        return null;
    }

    public void toggleFeedVisibility(boolean keepAspectRatioOnCloseEvent) {
    }

    /**
     * No listener is registered, so the callback passed here is never called from this class.
     */
    public void setTBLDemandAdLoadedListener(Integer unitId, TBLDemandViewCallback tblDemandViewCallback) {

    }

    public void enableThirdPartyDemandDebugMode() {
    }
}
