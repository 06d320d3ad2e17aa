/*
 * Base class for the API tasks that holds the collaborators a task needs: HTTP client, Android
 * context, API info, content model, shared preferences, the API object and a request dispatcher.
 * These are all set through setters, so a task only has them after its creator has injected them.
 * Subclasses read the HTTP response body through getStream and report progress through
 * reportApiStatus.
 */
package com.garrotor.capi;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;

abstract class AbstractVerveTask<T> implements VerveTask<T> {

    protected ApiInfo appInfo;
    protected HttpClient httpClient;
    protected Context context;
    private ContentModel contentModel;
    private SharedPreferences preferences;
    protected Verve api;

    private CapiChangeListener statusListener;
    private RequestDisptacher requestDisptacher;

    public Verve getApi() {
        return api;
    }

    public void setApi(Verve api) {
        this.api = api;
    }

    public void setHttpClient(HttpClient client) {
        this.httpClient = client;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public ApiInfo getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(ApiInfo appInfo) {
        this.appInfo = appInfo;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public void setPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public ContentModel getContentModel() {
        return contentModel;
    }

    public void setContentModel(ContentModel contentModel) {
        this.contentModel = contentModel;
    }

    RequestDisptacher getRequestDisptacher() {
        return requestDisptacher;
    }

    void setRequestDisptacher(RequestDisptacher requestDisptacher) {
        this.requestDisptacher = requestDisptacher;
    }

    /**
     * Requires setCapiChangeListener to have been called first; the assert logs the broken
     * precondition, and a null listener then fails on the notify call.
     */
    protected void reportApiStatus(int apiStatus) {
        Logger.assertTrue(statusListener != null);
        Logger.logDebug("reporting API status:" + apiStatus);

        statusListener.notifyCapiStatus(apiStatus);
    }

    /**
     * Decompresses only when a Content-Encoding header exists and contains "gzip" in any letter
     * case, so "GZIP" or "x-gzip" also match. Without the header the raw entity stream is returned
     * unchanged.
     */
    protected InputStream getStream(HttpResponse response) throws IllegalStateException, IOException {
        Header h = response.getFirstHeader("Content-Encoding");

        Logger.logDebug("Got response with content " + h);
        if (h != null && h.getValue().toLowerCase().indexOf("gzip") >= 0)
            return new GZIPInputStream(response.getEntity().getContent());
        return response.getEntity().getContent();
    }

    public void setCapiChangeListener(CapiChangeListener statusListener) {
        this.statusListener = statusListener;
    }

}
