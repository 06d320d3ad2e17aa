/*
 * Action metric with no members beyond what Action provides.
 */
package com.cylara.news.analytics.adobe.actions

class VideoAction : Action() {
    companion object
}
