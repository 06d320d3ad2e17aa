/*
 * Runs drawing work against a wrapper's render context. Mode 0 records the layer's draw commands
 * into a fresh queue and hands that queue to the context. Any other mode clears the context's draw
 * queue.
 */
package com.weather.pangea.render.graphics;

import com.weather.pangea.renderer.v2.Layer;
import com.weather.pangea.renderer.v2.RendererCommandQueue;

public final class LayerDrawTask implements Runnable {
    public final int mode;
    public final LayerWrapper wrapper;

    public LayerDrawTask(LayerWrapper wrapper, final int mode) {
        this.mode=mode;
        this.wrapper=wrapper;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // The wrapper's fields are read once into locals, so the null checks and the uses
                // that follow see the same objects.
                LayerWrapper wrapperTmp=wrapper;
                GraphicsRenderContext rc=wrapperTmp.renderContext;
                // Nothing is drawn until both a render context and a created layer exist.
                if (rc!=null && wrapperTmp.layer!=null) {
                    Layer layerTmp=wrapperTmp.layer;
                    RendererCommandQueue queue=wrapperTmp.renderer.createQueue();
                    layerTmp.draw(queue,wrapperTmp.drawState);
                    rc.setDrawCommandQueue(queue);
                }
                break;
            default:
                GraphicsRenderContext renderContext=wrapper.renderContext;
                if (renderContext!=null) {
                    renderContext.setDrawCommandQueue(null);
                }
        }
    }
}
