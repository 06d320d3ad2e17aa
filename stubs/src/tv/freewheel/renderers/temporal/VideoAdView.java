// Stand-in for the FreeWheel ad SDK's VideoAdView: not served by the registry. Only the members the app calls.
package tv.freewheel.renderers.temporal;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The view a video ad renders into.
 */
public class VideoAdView extends FrameLayout {
    public VideoAdView(Context context) {
        super(context);
    }
}
