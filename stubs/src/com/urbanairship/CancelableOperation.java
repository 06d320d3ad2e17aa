// Stand-in for the Airship SDK's CancelableOperation: not served by the registry. Only the members the app calls.
package com.urbanairship;

import android.os.Handler;
import android.os.Looper;

/**
 * Work posted to a looper that can be cancelled until it has run. {@link #onRun()} runs at most
 * once, on the looper's thread.
 */
public class CancelableOperation implements Runnable {
    private final Handler handler;
    private boolean done;
    private boolean cancelled;

    public CancelableOperation() {
        this(Looper.getMainLooper());
    }

    public CancelableOperation(Looper looper) {
        this.handler = new Handler(looper);
    }

    /** Posts the operation to its looper. */
    public final void post() {
        handler.post(this);
    }

    @Override
    public final void run() {
        synchronized (this) {
            if (done || cancelled) {
                return;
            }
            done = true;
        }
        onRun();
    }

    /** The work itself; does nothing by default. */
    protected void onRun() {
    }

    /** True once the operation has run or been cancelled. */
    public final synchronized boolean isDone() {
        return done || cancelled;
    }

    public final synchronized boolean isCancelled() {
        return cancelled;
    }

    /** Cancels the operation if it has not run yet; answers whether it was cancelled now. */
    public final boolean cancel() {
        synchronized (this) {
            if (done || cancelled) {
                return false;
            }
            cancelled = true;
        }
        handler.removeCallbacks(this);
        return true;
    }
}
