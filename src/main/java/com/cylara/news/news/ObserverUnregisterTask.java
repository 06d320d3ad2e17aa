package com.cylara.news.news;

/**
 * Asks for a fresh config, with the observer's config listener told of the result.
 */
public final class ObserverUnregisterTask implements Runnable {
    public final ProcessLifeCycleObserver observer;

    public ObserverUnregisterTask(ProcessLifeCycleObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void run() {
        observer.configFetchHandler.addListener(observer.configListener);
    }
}
