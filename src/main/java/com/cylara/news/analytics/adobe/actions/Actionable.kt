package com.cylara.news.analytics.adobe.actions

/**
 * Any metric that is an action related metric
 */
interface Actionable
