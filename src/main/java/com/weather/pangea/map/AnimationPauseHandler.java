/*
 * Pauses or resumes the shared animator depending on mode. In mode 0 it handles one loading event
 * and pauses for the pauser's configured duration if the event's layer is animating. In any other
 * mode it scans every layer held by the pauser's collector and unpauses the animator only if no
 * animating layer is still short of LOADED.
 */
package com.weather.pangea.map;

import com.weather.pangea.event.LayerLoadingEvent;
import com.weather.pangea.layer.Layer;
import com.weather.pangea.layer.LayerLoadingState;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * Pauses animation while animating layers load and resumes it once all of them are loaded.
 */
public final class AnimationPauseHandler implements Consumer<Object> {

    public final int mode;
    public final AnimationPauser pauser;

    public AnimationPauseHandler(final AnimationPauser pauser, final int mode) {
        this.mode=mode;
        this.pauser=pauser;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object object) {
        switch (mode) {
            case 0:
                LayerLoadingEvent event=(LayerLoadingEvent)object;
                // A pauseDuration of zero or less turns pausing off entirely, whatever the layer
                // is doing.
                if (pauser.pauseDuration>0L && event.getLayer().isAnimating()) {
                    pauser.animator.pause(pauser.pauseDuration);
                }
                break;
            default:
                for (Layer layer : (ArrayList<Layer>)pauser.layerCollector.layers) {
                    // One unfinished animating layer ends the method early, so the animator stays
                    // paused. Layers that are not animating never block resuming.
                    if (layer.isAnimating() && layer.getLoadingState()!=LayerLoadingState.LOADED) {
                        return;
                    }
                }
                pauser.animator.unpause();
        }
    }
}
