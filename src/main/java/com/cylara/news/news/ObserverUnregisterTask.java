/*
 * Runnable that detaches the observer's configListener from its configFetchHandler, reading both
 * fields only when run executes.
 */
package com.cylara.news.news;

public final class ObserverUnregisterTask implements Runnable {
    public final ProcessLifeCycleObserver observer;

    public ObserverUnregisterTask(ProcessLifeCycleObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void run() {
        observer.configFetchHandler.removeListener(observer.configListener);
    }
}
