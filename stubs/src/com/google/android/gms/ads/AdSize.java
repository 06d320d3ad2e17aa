// Stand-in for the Google Mobile Ads SDK's AdSize: not served by the registry. Only the members the app calls.
package com.google.android.gms.ads;

/**
 * An ad slot's size in dp; FLUID has no fixed size (width -3, height -4 as in the SDK).
 */
public final class AdSize {
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    public static final AdSize FLUID = new AdSize(-3, -4);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
