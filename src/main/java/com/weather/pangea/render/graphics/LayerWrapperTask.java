/*
 * Runs one piece of work on a layer wrapper, chosen by mode, with argument cast to what that mode
 * needs. Mode 0 runs a task under the wrapper's lock unless the wrapper is destroyed. Mode 1 emits
 * the client-side layer to a Maybe. Mode 2 creates and initializes the layer. Other modes apply a
 * layer updater. Modes 2 and above build commands in a fresh queue, hand it to the wrapper's
 * render queue, and then mark the render context dirty.
 */
package com.weather.pangea.render.graphics;

import com.weather.pangea.renderer.v2.Layer;
import com.weather.pangea.renderer.v2.RendererCommandQueue;

import io.reactivex.MaybeEmitter;

/**
 * A task that works on a {@link LayerWrapper}, selected by its mode.
 */
public final class LayerWrapperTask implements Runnable {
    public final int mode;
    public final LayerWrapper wrapper;
    public final Object argument;

    public LayerWrapperTask(LayerWrapper wrapper, Object argument, final int mode) {
        this.mode=mode;
        this.wrapper=wrapper;
        this.argument=argument;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                LayerWrapper wrapperTmp=wrapper;
                Object objTmp;
                Runnable task=(Runnable)argument;
                objTmp=wrapperTmp.lock;
                // destroyed is read while holding the lock, so the task never starts once the flag
                // is seen set.
                synchronized (objTmp) {
                    if (!wrapperTmp.destroyed) {
                        task.run();
                    }
                }
                break;
            case 1:
                ClientSideLayerWrapper clientWrapper=(ClientSideLayerWrapper)this.wrapper;
                MaybeEmitter maybe=(MaybeEmitter)argument;
                Layer layer=clientWrapper.layer;
                // A layer not yet created completes the Maybe empty instead of signalling an
                // error.
                if (layer==null) {
                    maybe.onComplete();
                } else {
                    maybe.onSuccess(layer);
                }
                break;
            case 2:
                LayerInitializer initializer=(LayerInitializer)argument;
                RendererCommandQueue queue=wrapper.renderer.createQueue();
                wrapper.layer=wrapper.createLayer();
                initializer.initialize(wrapper.layer,queue);
                wrapper.renderQueue.enqueue(queue);
                // The queue is destroyed right after enqueue, so enqueue has to take what it needs
                // from the queue before returning.
                queue.destroy();
                GraphicsRenderContext renderContext;
                if ((renderContext=wrapper.renderContext)!=null) {
                    renderContext.markDirty();
                }
                break;
            default:
                LayerWrapper.LayerUpdater updater=(LayerWrapper.LayerUpdater)argument;
                // With no layer yet, the update is dropped, not deferred.
                if (wrapper.layer!=null) {
                    RendererCommandQueue bufferQueue=wrapper.renderer.createQueue();
                    // The updater's result decides whether its commands are submitted. False
                    // discards them and leaves the context unmarked.
                    boolean commit=updater.updateLayer(wrapper.layer,bufferQueue);
                    if (commit) {
                        wrapper.renderQueue.enqueue(bufferQueue);
                    }
                    bufferQueue.destroy();
                    if (commit && (renderContext=wrapper.renderContext)!=null) {
                        renderContext.markDirty();
                    }
                }
        }
    }
}
