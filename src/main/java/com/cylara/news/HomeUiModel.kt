/*
 * Mutable holder pairing the loaded config, null until set, with a visibility flag.
 */
package com.cylara.news

import com.cylara.news.network.model.config.Config

class HomeUiModel {
    var config: Config? = null
    var visible = false
}
