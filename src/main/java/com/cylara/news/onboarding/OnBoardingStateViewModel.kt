package com.cylara.news.onboarding

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.cylara.news.config.IConfigDataStore
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.data.room.dao.TagDao
import com.cylara.news.data.room.model.Tag
import com.cylara.news.network.ApiResult
import com.cylara.news.network.model.config.Team
import com.cylara.news.news.notifications.DataIndex
import com.cylara.news.news.notifications.PushNotificationTagsManager
import com.veldato.nbcots.nbcwashington.android.R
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

    /** The config's teams, whose logos the alert tag rows show in the RSN market. */
    var configTags: ArrayList<Team>? = null
        private set
    private val application: Application = context
    private val tagDao: TagDao = NbcRoomDatabase.getInstance().tagDao()
    val tagsLiveData: MediatorLiveData<List<Tag>?>

    /**
     * The alert selection as the alert lists show it: the build's enabled tags, with the user's
     * stored choices, under a "News" and a "Weather" header, loaded once the stored tags arrive.
     */
    val onBoardingState: LiveData<OnBoardingState>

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
        onBoardingState = tagsLiveData.map { tags ->
            // The stored rows keep no description: it comes from the build's tag of the same id.
            val enabled = tags.orEmpty().filter { it.enabled }.onEach { tag ->
                uaTagsManager.tags.firstOrNull { it.id == tag.id }?.let { tag.description = it.description }
            }
            val (weather, news) = enabled.partition { it.name.equals("weather", true) }
            val rows = ArrayList<DataIndex>()
            rows.add(DataIndex(1, Tag().apply { description = application.getString(R.string.news) }))
            news.mapTo(rows) { DataIndex(2, it) }
            rows.add(DataIndex(1, Tag().apply { description = application.getString(R.string.weather) }))
            weather.mapTo(rows) { DataIndex(2, it) }
            OnBoardingState(ApiResult.Success(rows))
        }
        // The build's tags, with the user's stored choices, are kept and registered as channel tags.
        uaTagsManager.initializeCustomTags()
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
