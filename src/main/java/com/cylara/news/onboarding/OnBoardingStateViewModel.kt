package com.cylara.news.onboarding

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylara.news.config.IConfigDataStore
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.data.room.dao.TagDao
import com.cylara.news.data.room.model.Tag
import com.cylara.news.news.notifications.PushNotificationTagsManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Hilt supplies the tag manager, config store and application; the tag DAO comes from the shared
 * Room database instance.
 */
@HiltViewModel
class OnBoardingStateViewModel
@Inject
constructor(
    private val uaTagsManager: PushNotificationTagsManager,
    private val dataStore: IConfigDataStore,
    context: Application,
) : ViewModel() {

    private var configTags: ArrayList<*>? = null
    private val application: Application = context
    private val tagDao: TagDao = NbcRoomDatabase.getInstance().tagDao()
    val tagsLiveData: MediatorLiveData<List<Tag>?>

    init {
        val tags = tagDao.observeTags()
        viewModelScope.launch {
            dataStore.config.collectLatest {
                // Only the latest config's teams list is kept; a null config or missing
                // configurations clears it to null.
                configTags = it?.configurations?.teams
            }
        }
        // Re-publishes the stored tags whenever the database changes
        tagsLiveData = MediatorLiveData<List<Tag>?>().apply {
            // Each database emission replaces the published list as it is, so a null from the
            // source is forwarded unchanged.
            addSource(tags) { value = it?.filterNotNull() }
        }
    }

    /**
     * On preference change.
     *
     * @param tag     the tag
     * @param enabled the flag
     */
    fun onPreferenceChange(tag: Tag, enabled: Boolean) {
        // The Room lookup and insert must stay off the main thread. This scope is not tied to the
        // view model, so the write finishes even after it is cleared.
        CoroutineScope(Dispatchers.IO).launch {
            val dbTag = tagDao.getById(tag.id)
            // The row is rewritten only when the stored flag differs, which avoids a needless
            // database change for the same value.
            if (dbTag?.isUserPreferenceEnable != enabled) {
                tagDao.insert(Tag.withUserPreferenceEnable(tag, enabled))
            }
            // The channel tag is updated on every call, even when the stored flag already matched.
            PushNotificationTagsManager.updateChannelTag(tag, enabled)
        }
    }
}
