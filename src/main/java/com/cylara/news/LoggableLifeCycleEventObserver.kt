package com.cylara.news

import androidx.lifecycle.LifecycleEventObserver

/**
 * Base of the app's process-lifecycle observers, which log the events they handle.
 */
abstract class LoggableLifeCycleEventObserver : LifecycleEventObserver
