/*
 * What the stand-in servers of this JVM are answering: the requests still open and when the last one
 * came, so that a run can tell when the app it started has no more answers to wait for.
 */
package com.cylara.stubs;

import com.sun.net.httpserver.Filter;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public final class Traffic extends Filter {
    public static final Traffic SERVERS = new Traffic();

    private final AtomicInteger open = new AtomicInteger();
    private volatile long lastRequest;

    private Traffic() {
    }

    /** True while no request is open and none came for the last millis milliseconds. */
    public boolean quietFor(long millis) {
        return open.get() == 0 && System.currentTimeMillis() - lastRequest >= millis;
    }

    @Override
    public void doFilter(HttpExchange exchange, Chain chain) throws IOException {
        open.incrementAndGet();
        lastRequest = System.currentTimeMillis();
        try {
            chain.doFilter(exchange);
        } finally {
            lastRequest = System.currentTimeMillis();
            open.decrementAndGet();
        }
    }

    @Override
    public String description() {
        return "counts the open requests";
    }
}
