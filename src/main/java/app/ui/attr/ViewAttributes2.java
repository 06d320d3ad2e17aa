/*
 * Static helpers that register AppCompat view attributes with a layout inspector's PropertyMapper,
 * plus two one-call platform settings for a Window and an SSLSocket. Each attribute helper returns
 * the int property id the mapper assigns, for later reads of that property. The helpers differ
 * only in which mapper call they use, and that call sets how the value is typed: int, int enum,
 * boolean or object.
 */
package app.ui.attr;

import android.net.ssl.SSLSockets;
import android.view.Window;
import android.view.inspector.PropertyMapper;

import androidx.appcompat.R;

import java.util.function.IntFunction;

import javax.net.ssl.SSLSocket;

public abstract class ViewAttributes2 {
    public static int mapAutoSizeMaxTextSize(PropertyMapper mapper) {
        return mapper.mapInt("autoSizeMaxTextSize", R.attr.autoSizeMaxTextSize);
    }

    public static int mapAutoSizeMinTextSize(PropertyMapper mapper) {
        return mapper.mapInt("autoSizeMinTextSize", R.attr.autoSizeMinTextSize);
    }

    public static int mapAutoSizeStepGranularity(PropertyMapper mapper) {
        return mapper.mapInt("autoSizeStepGranularity", R.attr.autoSizeStepGranularity);
    }

    /**
     * The IntFunction turns each stored int into its enum name when the inspector shows the value.
     */
    public static int mapAutoSizeTextType(PropertyMapper mapper, IntFunction intFunction) {
        return mapper.mapIntEnum("autoSizeTextType", R.attr.autoSizeTextType, intFunction);
    }

    public static int mapBackgroundTint(PropertyMapper mapper) {
        return mapper.mapObject("backgroundTint", R.attr.backgroundTint);
    }

    public static int mapBackgroundTintMode(PropertyMapper mapper) {
        return mapper.mapObject("backgroundTintMode", R.attr.backgroundTintMode);
    }

    public static int mapBaselineAligned(PropertyMapper mapper) {
        // Uses the framework's android.R attribute id, unlike the AppCompat ids around it.
        return mapper.mapBoolean("baselineAligned", android.R.attr.baselineAligned);
    }

    public static int mapButtonTint(PropertyMapper mapper) {
        return mapper.mapObject("buttonTint", R.attr.buttonTint);
    }

    public static int mapButtonTintMode(PropertyMapper mapper) {
        return mapper.mapObject("buttonTintMode", R.attr.buttonTintMode);
    }

    public static int mapCheckMarkTint(PropertyMapper mapper) {
        // This helper and the next resolve the attribute from the app's own R class instead of
        // AppCompat's.
        return mapper.mapObject("checkMarkTint", com.veldato.nbcots.nbcwashington.android.R.attr.checkMarkTint);
    }

    public static int mapCheckMarkTintMode(PropertyMapper mapper) {
        return mapper.mapObject("checkMarkTintMode", com.veldato.nbcots.nbcwashington.android.R.attr.checkMarkTintMode);
    }

    public static int mapDrawableTint(PropertyMapper mapper) {
        return mapper.mapObject("drawableTint", R.attr.drawableTint);
    }

    public static int mapDrawableTintMode(PropertyMapper mapper) {
        return mapper.mapObject("drawableTintMode", R.attr.drawableTintMode);
    }

    public static int mapTint(PropertyMapper mapper) {
        return mapper.mapObject("tint", R.attr.tint);
    }

    public static int mapTintMode(PropertyMapper mapper) {
        return mapper.mapObject("tintMode", R.attr.tintMode);
    }

    public static void disableStatusBarContrastEnforced(Window window) {
        // Passing false stops the system from drawing a contrast scrim behind the status bar.
        window.setStatusBarContrastEnforced(false);
    }

    public static void enableSessionTickets(SSLSocket socket) {
        // Turns on session ticket use for this socket through the platform SSLSockets helper.
        SSLSockets.setUseSessionTickets(socket, true);
    }
}
