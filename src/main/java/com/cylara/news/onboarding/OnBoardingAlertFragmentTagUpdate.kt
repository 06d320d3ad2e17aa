/*
 * Stores a tag's switch state in Room only when it differs from the saved row, counting a missing
 * row as different, then updates the push channel tag for dbTag.
 */
package com.cylara.news.onboarding

import com.cylara.news.data.room.model.Tag
import com.cylara.news.news.notifications.PushNotificationTagsManager

fun OnBoardingAlertFragment.updateTagSelection(tag: Tag, dbTag: Tag) {
    val t = tagDao.getById(tag.id)
    if (t?.isUserPreferenceEnable != tag.isUserPreferenceEnable) {
        tagDao.insert(tag)
    }
    PushNotificationTagsManager.updateChannelTag(dbTag, tag.isUserPreferenceEnable)
}
