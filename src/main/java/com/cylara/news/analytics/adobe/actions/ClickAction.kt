package com.cylara.news.analytics.adobe.actions

import com.cylara.news.analytics.adobe.ActionModule
import com.cylara.news.analytics.adobe.ContentType

/**
 * Metric to describe actions like clicking refreshing etc
 */
class ClickAction : Action() {

    companion object {
        const val CONTENT_ID = "nbcuots.contentid"
        const val CONTENT_TITLE = "nbcuots.contenttitle"
        const val CONTENT_TYPE = "nbcuots.contenttype"
        const val ACTION_MODULE = "nbcuots.actionmodule"
        const val ACTION_NAME = "nbcuots.actionname"
    }

    /**
     * The cast throws if no action name was set or the stored value is not a String.
     */
    fun getActionName(): String {
        return params[ACTION_NAME] as String
    }

    fun setContentId(id: String) {
        setParam(CONTENT_ID, id, false)
    }

    fun setContentTitle(title: String) {
        setParam(CONTENT_TITLE, title, false)
    }

    fun setContentType(type: ContentType) {
        setParam(CONTENT_TYPE, type.toString(), false)
    }

    fun setActionModule(module: ActionModule) {
        setParam(ACTION_MODULE, module.toString(), false)
    }

    /**
     * The action name is the only value here stored with true as the third argument of setParam.
     */
    fun setActionName(name: String) {
        setParam(ACTION_NAME, name, true)
    }

}
