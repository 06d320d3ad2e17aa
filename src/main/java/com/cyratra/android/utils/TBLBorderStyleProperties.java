package com.cyratra.android.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.cyratra.android.TBLWebView;

public class TBLBorderStyleProperties {
    private static final String TAG = TBLBorderStyleProperties.class.getSimpleName();
    private static final String COMMA_SEPARATOR = ",";
    private static final String COLON_SEPARATOR = ":";
    private static final float DEFAULT_BORDER_RADIUS = 0f;

    private static final String DEFAULT_BORDER_COLOR = "#000000";
    private static final int DEFAULT_BORDER_WIDTH = 1;

    private final int mBorderWidth;
    private final int mBorderColor;
    private final float mBorderRadius;

    private static final int BORDER_WIDTH_POSITION = 0;
    private static final int BORDER_COLOR_POSITION = 1;
    private static final int BORDER_RADIUS_POSITION = 2;

    public TBLBorderStyleProperties(int borderWidth, int borderColor, float borderRadius) {
        this.mBorderWidth = borderWidth;
        this.mBorderColor = borderColor;
        this.mBorderRadius = borderRadius;
    }

    /**
     * Parses a string into a TBLBorderStyleProperties object.
     * If the string is null or empty, then returns a null object
     * Expects a string in the format "w:borderWidth,c:borderColor,r:borderRadius".
     * If this is not how the string looks - a default BorderProperties are used
     *
     *
     * @param borderProperties the string representation of the border properties.
     * @return a TBLBorderStyleProperties object with the parsed properties, or the default values if the string is invalid in format
     */
    public static TBLBorderStyleProperties parseBorderProperties(@Nullable String borderProperties) {
        if (TextUtils.isEmpty(borderProperties)) {
            return null;
        }

        int borderWidth = DEFAULT_BORDER_WIDTH;
        int borderColor = Color.parseColor(DEFAULT_BORDER_COLOR);
        float borderRadius = DEFAULT_BORDER_RADIUS;

        try {
            /* Expected format: w:borderWidth, c:borderColor, r:borderRadius */
            String[] properties = borderProperties.split(COMMA_SEPARATOR);

            String[] widthParts = properties[BORDER_WIDTH_POSITION].split(COLON_SEPARATOR);
            // Example: "w:2,c:#FF0000,r:8" gives width 2, the color parsed from "#FF0000", and
            // radius 8. Only zero is replaced below; a negative width passes through unchanged.
            borderWidth = widthParts.length == 2 ? Integer.parseInt(widthParts[1]) : DEFAULT_BORDER_WIDTH;
            if (borderWidth == 0) {
                // If the parsed borderWidth is zero, default it to 1px to keep legacy behavior
                borderWidth = DEFAULT_BORDER_WIDTH;
            }
            String[] colorParts = properties[BORDER_COLOR_POSITION].split(COLON_SEPARATOR);
            borderColor = colorParts.length == 2 ? Color.parseColor(colorParts[1]) : Color.parseColor(DEFAULT_BORDER_COLOR);
            String[] radiusParts = properties[BORDER_RADIUS_POSITION].split(COLON_SEPARATOR);
            borderRadius = radiusParts.length == 2 ? Float.parseFloat(radiusParts[1]) : DEFAULT_BORDER_RADIUS;
        } catch (Exception e) {
            TBLLogger.d(TAG, "Failed to parse border properties: " + borderProperties + " " + e.getMessage());
            TBLLogger.d(TAG, "The format of the border properties should be: w:borderWidth,c:borderColor,r:borderRadius");
            // Any exception lands here, including fewer than three comma segments or a color that
            // Color.parseColor rejects. Width and color are reset because one may already hold a
            // parsed value when a later segment fails. Radius needs no reset: it is assigned last,
            // so on failure it still holds the default.
            borderWidth = DEFAULT_BORDER_WIDTH;
            borderColor = Color.parseColor(DEFAULT_BORDER_COLOR);
        }

        return new TBLBorderStyleProperties(borderWidth, borderColor, borderRadius);
    }

    /**
     * Adds a border to the specified WebView.
     *
     * @param webView the WebView to which the border should be added.
     */
    public void addBorderToWebView(TBLWebView webView) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        // With a radius of zero or below, the drawable keeps its square corners.
        if(mBorderRadius > 0){
          gradientDrawable.setCornerRadius(mBorderRadius);
        }
        // A transparent fill leaves the WebView content visible, so only the stroke is drawn.
        gradientDrawable.setColor(Color.TRANSPARENT);
        gradientDrawable.setStroke(mBorderWidth, mBorderColor);
        webView.setBackground(gradientDrawable);
    }

    public void removeBorderFromWebView(@Nullable TBLWebView webView) {
        if (webView != null) {
            webView.setBackground(null);
        }
    }

    /**
     * Any existing background, not just a border added here, makes this return false, so a
     * background is never overwritten.
     */
    public boolean shouldAddBorderToWebView(@Nullable TBLWebView webView) {
        return webView != null && webView.getBackground() == null;
    }

    public int getBorderColor() {
        return mBorderColor;
    }

    public float getBorderRadius() {
        return mBorderRadius;
    }

    public int getBorderWidth() {
        return mBorderWidth;
    }
}
