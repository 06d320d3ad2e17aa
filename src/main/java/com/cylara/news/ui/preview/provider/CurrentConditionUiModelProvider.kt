/*
 * Declares a class whose only member is an empty companion object.
 */
package com.cylara.news.ui.preview.provider

class CurrentConditionUiModelProvider {
    companion object
}
