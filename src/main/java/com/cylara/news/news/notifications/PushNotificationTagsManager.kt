package com.cylara.news.news.notifications

import android.content.Context
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.data.room.model.Tag
import com.cylara.news.utils.MarketUtils
import com.urbanairship.UAirship
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Helper class to manage [AirshipChannel] tags
 */
class PushNotificationTagsManager(context: Context) : PushNotificationHelper {

    companion object {

        /**
         * Add/Remove tag from [AirshipChannel]
         * @param tag Tag to add or remove
         * @param isChecked if tag is enabled or disabled
         */
        fun updateChannelTag(tag: Tag, isChecked: Boolean) {
            // A tag with no name is added or removed as an empty string.
            val tagName = tag.name ?: ""
            val tags = UAirship.shared().channel.editTags()
            if (isChecked) {
                tags.addTag(tagName)
            } else {
                tags.removeTag(tagName)
            }

            // Edits take effect only on apply; without it the change is lost.
            tags.apply()
        }
    }

    val context: Context = context

    /**
     * List of [Tag] which we want to handle in app
     */
    val tags: ArrayList<Tag> by lazy { XmlTagsParser.getTagsForBuild(this.context) }

    /**
     * Initialize the list of custom tags needs to be register with [AirshipChannel]
     */
    fun initializeCustomTags(): Job {
        // Runs off the main thread on a new scope; a caller that reads the stored tags joins the job.
        return CoroutineScope(Dispatchers.IO).launch {
            val tagDao = NbcRoomDatabase.getInstance().tagDao()
            val allTags = tagDao.getAll()
            // Stored preferences win by id; tags with no stored row, or an empty table, default to
            // enabled.
            if (allTags != null && allTags.isNotEmpty()) {
                tags.forEach { tag ->
                    tag.isUserPreferenceEnable = true
                    val matchOrNull = allTags.firstOrNull { it.id == tag.id }
                    matchOrNull?.let {
                        tag.isUserPreferenceEnable = it.isUserPreferenceEnable
                    }
                }
            } else {
                tags.forEach { tag -> tag.isUserPreferenceEnable = true }
            }
            // Writes every build tag back, so new tags persist with their default preference.
            tagDao.insertAll(ArrayList<Tag?>(tags))
            registerTagWithAirShip(tagManager = tags)
        }
    }

    /**
     * Register all the tags with [AirshipChannel]
     * Tags must contain "news" and "weather" in it otherwise it will throw [IllegalArgumentException]
     * @param tagManager List of [Tag]s to register
     */
    private fun registerTagWithAirShip(tagManager: ArrayList<Tag>) {
        // Non-RSN markets must ship both "news" and "weather" tags, compared case-insensitively;
        // otherwise this throws inside the coroutine.
        if (!MarketUtils.isRsnMarket()) {
            // Verify that list contain
            // - news
            // - weather
            var containsWeatherTag = false
            var containsNewsTag = false
            for (tag in tagManager) {
                if ("news".equals(tag.name, true)) {
                    containsNewsTag = true
                } else if ("weather".equals(tag.name, true)) {
                    containsWeatherTag = true
                }
                if (containsNewsTag && containsWeatherTag)
                    // Stops scanning once both required tags are found.
                    break
            }
            if (!containsNewsTag || !containsWeatherTag)
                throw IllegalArgumentException("Tags must contain NEWS and WEATHER")
        }

        // Tag This device
        UAirship.shared {
            // Set the Push Enabled flag override to true
            it.pushManager.isPushEnabled = true

            // Add tags
            val tagEditor = it.channel.editTags()
            for (tag in tagManager) {
                // Only tags both enabled for the build and opted into by the user are added;
                // nothing is removed here.
                if (tag.isUserPreferenceEnable && tag.enabled) {
                    tagEditor.addTag(tag.name ?: "")
                }
            }
            tagEditor.apply()
        }
    }

}
