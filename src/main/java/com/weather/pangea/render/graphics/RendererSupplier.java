/*
 * A Callable that creates a new client-side renderer on each call.
 */
package com.weather.pangea.render.graphics;

import java.util.concurrent.Callable;

public final class RendererSupplier implements Callable<Object> {
    public RendererSupplier() {

    }

    @Override
    public final Object call() {
        return (ClientSideRenderer.create());
    }
}
