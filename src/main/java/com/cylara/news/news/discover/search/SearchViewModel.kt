/*
 * Holds the search screen's state as LiveData: a progress flag, the query, recent searches,
 * results and a meta/pagination pair. It also builds the paged result stream. getSearchNews hands
 * paginationPair to the repository and reads its current value for each feed item, both to map the
 * item and to add a single results header. The companion converts configured menu entries, with
 * their children, into navigation menus.
 */
package com.cylara.news.news.discover.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import androidx.paging.flatMap
import com.cylara.news.config.ConfigUtils
import com.cylara.news.data.repository.NewsRepository
import com.cylara.news.data.room.model.RecentSearch
import com.cylara.news.network.model.Meta
import com.cylara.news.network.model.Pagination
import com.cylara.news.network.model.config.Hamburger
import com.cylara.news.news.ui.model.SearchResultsHeader
import com.cylara.news.news.ui.model.mapper.IArticleMapper
import com.cylara.news.ui.model.ListItemModel
import com.cylara.news.ui.model.NavigationMenu
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@HiltViewModel
class SearchViewModel @Inject constructor(
    val repository: NewsRepository,
    val configUtils: ConfigUtils,
    val articleMapper: IArticleMapper
) : ViewModel() {
    var searchActive = false

    private val _progressVisible = MutableLiveData<Boolean>()
    /**
     * Same object as the private field but typed mutable, so outside code can also set it
     * directly.
     */
    val progressVisible: MutableLiveData<Boolean> = _progressVisible

    fun setProgressVisible(visible: Boolean) {
        _progressVisible.value = visible
    }

    private val _query = MutableLiveData<String>()
    val query: LiveData<String> = _query

    fun setQuery(query: String) {
        _query.value = query
    }

    private val _recentSearches = MutableLiveData<List<RecentSearch>>()
    val recentSearches: MutableLiveData<List<RecentSearch>> = _recentSearches

    /**
     * Results of the current search; cleared to null before a new query's results are loaded.
     */
    val searchResults: MutableLiveData<PagingData<ListItemModel>?> = MutableLiveData()

    private val _paginationPair = MutableLiveData<Pair<Meta?, Pagination?>?>()
    /**
     * getSearchNews passes this LiveData to the repository and reads its value per mapped item.
     * While the value is null, items get null meta and no header is added.
     */
    val paginationPair: MutableLiveData<Pair<Meta?, Pagination?>?> = _paginationPair

    fun getSearchNews(searchKey: String): Flow<PagingData<ListItemModel>> {
        // The results header is inserted only once, in front of the first mapped items
        var isHeaderAdded = false
        // The flag is captured outside map, so every PagingData this flow emits shares it. Once
        // one emission gets the header, later emissions from the same flow get none.
        return repository.getSearchNews(searchKey, paginationPair)
            .map { pagingData ->
                pagingData
                    .flatMap { feedItem ->
                        val feedItemMeta = paginationPair.value?.first
                        val listItems = articleMapper.mapFeedItem(feedItem, meta = feedItemMeta, itemId = searchKey)
                        val total = paginationPair.value?.second?.total
                        val currentPage = paginationPair.value?.second?.page

                        // Example: if total is 42 when an item is mapped, SearchResultsHeader(42)
                        // goes to index 0 of that item's list. Items mapped while total is still
                        // null get no header.
                        if (!isHeaderAdded && total != null) {
                            listItems.add(0, SearchResultsHeader(total))
                            isHeaderAdded = true
                        }
                        listItems
                    }
            }
    }

    companion object {
        /**
         * Converts a configured menu entry and its children into a navigation menu item.
         */
        @JvmStatic
        fun toNavigationMenu(hamburger: Hamburger, isTopLevel: Boolean): NavigationMenu {
            val title = hamburger.title
            val url = hamburger.url
            val type = hamburger.uri
            // Children at every depth are converted with isTopLevel false. A null children list
            // stays null.
            val children = hamburger.children?.mapTo(ArrayList()) { toNavigationMenu(it, false) }
            return NavigationMenu(title, url, type, children, isTopLevel, false)
        }

        @JvmStatic
        fun toNavigationMenus(hamburgers: ArrayList<Hamburger>): ArrayList<NavigationMenu> =
            hamburgers.mapTo(ArrayList()) { toNavigationMenu(it, true) }
    }
}
