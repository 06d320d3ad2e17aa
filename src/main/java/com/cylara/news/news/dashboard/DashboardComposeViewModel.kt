package com.cylara.news.news.dashboard

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylara.news.analytics.AnalyticsManager
import com.cylara.news.analytics.adobe.ActionModule
import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.analytics.adobe.DashboardActionName
import com.cylara.news.analytics.adobe.Template
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.auth.AuthRepository
import com.cylara.news.core.other.UrlHelper
import com.cylara.news.data.repository.BookmarkRepository
import com.cylara.news.model.Article
import com.cylara.news.network.sync.SyncManager
import com.cylara.news.network.sync.SyncResult
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class DashboardComposeViewModel @Inject constructor(

    @ApplicationContext applicationContext: Context,
    val urlHelper: UrlHelper,
    private val configUtils: ConfigUtils,
    bookmarkSyncManager: SyncManager<BookmarkRepository>,
    private val authRepository: AuthRepository,
    private val bookmarkRepository: BookmarkRepository,
    private val analyticsManager: AnalyticsManager
) : ViewModel() {
    private val context: Context = applicationContext
    val isLoggedIn: StateFlow<Boolean> = authRepository.isLoggedIn()
    private val liveData: MutableLiveData<out Any> = MutableLiveData<Any>()
    private val exposedLiveData: LiveData<out Any> = liveData

    init {
        // The saved stories follow the signed-in state: synced with the server while signed in,
        // cleared on sign-out.
        viewModelScope.launch {
            isLoggedIn.collect { loggedIn ->
                if (loggedIn) bookmarkSyncManager.enableSync() else bookmarkSyncManager.disableSync()
            }
        }
    }

    private val errorFlow = kotlinx.coroutines.flow.MutableStateFlow<String?>(null)
    val errors: StateFlow<String?> = errorFlow.asStateFlow()

    /**
     * The upstream is kept for 5000 ms after the last collector leaves, so a short gap with no
     * collectors does not restart it. It starts as an empty set.
     */
    val bookmarks = bookmarkRepository.bookmarkIds
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = emptySet()
        )

    // IDs whose bookmark operation is currently in progress
    private val bookmarkIds = MutableStateFlow<Set<String>>(emptySet())
    private val bookmarkIdsFlow: StateFlow<Set<String>> = bookmarkIds

    /**
     * Adds a bookmark for the given item ID.
     * Prevents duplicate processing using bookmarkIds tracking.
     * Handles errors gracefully with proper cleanup in finally block.
     */
    fun addBookmark(itemId: String) {
        // Prevent duplicate processing
        if (bookmarkIds.value.contains(itemId)) {
            return
        }

        viewModelScope.launch {
            try {
                // Track this bookmark is being processed
                val current = bookmarkIds.value
                bookmarkIds.value = current + itemId

                // Check if already bookmarked
                if (bookmarkRepository.isBookmarked(itemId)) {
                    // Returning here still runs the finally block, so the id leaves the
                    // in-progress set.
                    return@launch
                }

                // Add the bookmark
                val result = bookmarkRepository.addBookmark(itemId)

                // Handle sync errors
                when (result) {
                    is SyncResult.Error -> {
                        // Only the message is published, and a null message publishes null.
                        // StateFlow drops a value equal to the current one, so the same message
                        // twice in a row reaches collectors once. Nothing in this class resets it
                        // to null.
                        errorFlow.value = result.exception.message
                    }
                    else -> {
                        // Success - no action needed
                    }
                }
            } catch (e: Exception) {
                // Catch any unexpected errors
                Timber.e(e, "Exception adding bookmark for $itemId")
            } finally {
                // Always remove from tracking set to allow retry if needed
                val current = bookmarkIds.value
                // Runs on success, on a caught exception and on cancellation, so isProcessing
                // returns to false and a later call for the same id is not ignored.
                bookmarkIds.value = current - itemId
            }
        }

    }

    suspend fun getDashboardUrl(): String {

        var url = ""
        val tabs = if (configUtils.isTabBarEnabled()) {
            configUtils.getTabBarItems()
        } else {
            null
        }

        // Stays null when the tab bar is disabled or no tab URI contains "://tab/account", and the
        // url is then empty.
        val foundTab = tabs?.firstOrNull { it.uri?.contains("://tab/account") == true }

        url = foundTab?.url.orEmpty()

        // The session is refreshed even when the url is empty.
        val token = authRepository.refreshSession()

        // Replaces any existing fragment, and the token is inserted without encoding. For example,
        // "a/b" with token T becomes "a/b#unifiedToken=T".
        return Uri.parse(url)
            .buildUpon()
            .encodedFragment("unifiedToken=$token")
            .build()
            .toString()

    }

    /**
     * Toggles bookmark state for the given article.
     * Prevents concurrent operations using bookmarkIds tracking.
     * Handles all errors with proper cleanup in finally block.
     */
    fun toggleBookmark(
        article: Article,
        actionName: String,
        template: Template,
        contentType: ContentType
    ) {
        // Prevent duplicate processing
        if (bookmarkIds.value.contains(article.networkObjectID)) {
            return
        }

        viewModelScope.launch {
            try {
                // Track this bookmark is being processed
                val current = bookmarkIds.value
                bookmarkIds.value = current + article.networkObjectID

                // Analytics are sent once the add or remove returns, even when it returns an
                // Error. They are skipped only if that call throws.
                val actionModule: ActionModule
                var syncResult: SyncResult

                // Determine action and perform operation
                if (bookmarkRepository.isBookmarked(article.networkObjectID)) {
                    actionModule = ActionModule.ITEM_UNSAVE_BAR
                    syncResult = bookmarkRepository.removeBookmark(article.networkObjectID)
                } else {
                    actionModule = ActionModule.ITEM_SAVE_BAR
                    syncResult = bookmarkRepository.addBookmark(article.networkObjectID)
                }

                // Track action
                trackAction(
                    article.path,
                    template,
                    actionModule,
                    actionName,
                    article.resolvedSyndicateId,
                    article.title,
                    contentType
                )

                // Handle sync errors
                when (syncResult) {
                    is SyncResult.Error -> {
                        errorFlow.value = syncResult.exception.message
                    }
                    else -> {
                        // Success - no action needed
                    }
                }
            } catch (e: Exception) {
                // Catch any unexpected errors from bookmark operations or analytics
                Timber.e(e, "Exception toggling bookmark for ${article.networkObjectID}")
            } finally {
                // Always remove from tracking set to allow retry if needed
                val current = bookmarkIds.value
                // Removed in every outcome, so a failed or cancelled toggle does not block the
                // next toggle for this article.
                bookmarkIds.value = current - article.networkObjectID
            }
        }
    }

    fun trackAction(
        path: String,
        template: Template,
        actionModule: ActionModule,
        actionName: String,
        contentId: String,
        contentTitle: String,
        contentType: ContentType
    ) {
        analyticsManager.trackContentAction(
            path,
            template,
            actionModule,
            actionName,
            contentId,
            contentTitle,
            contentType
        )
    }

    /**
     * The signed-out prompt's sign-in tap: only the click is tracked here, the identity screen
     * itself is launched by the prompt.
     */
    fun signIn() {
        analyticsManager.trackDashboardClick(
            Template.DASHBOARD_LANDING,
            ActionModule.SIGN_IN_CLICK,
            DashboardActionName.CENTER
        )
    }

    fun logout() {
        viewModelScope.launch {
            authRepository.clearSession()
        }
    }

    fun manageProfile(context: Context) {
        viewModelScope.launch {
            authRepository.signIn(context)
        }
    }

    fun syncUserProfile() {
        viewModelScope.launch {
            authRepository.signInWithToken("Dashboard Page")
        }
    }

    /**
     * Each call returns a new flow that is true while the id is in the in-progress set.
     */
    fun isProcessing(itemId: String): Flow<Boolean> =
        bookmarkIdsFlow.map { it.contains(itemId) }

    /**
     * Reports false until the repository's first set arrives.
     */
    fun isBookmarked(itemId: String): Flow<Boolean> =
        bookmarks.map { it.contains(itemId) }
}
