/*
 * Listener that receives a success flag and a possibly null Config.
 */
package com.cylara.news.config

import com.cylara.news.network.model.config.Config

interface ConfigChangeListener {

    fun onConfigChanged(success: Boolean, config: Config?)
}
