package com.cylara.news.news.section

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.cylara.news.config.ConfigUtils
import com.cylara.news.data.repository.NewsRepository
import com.cylara.news.network.model.Meta
import com.cylara.news.network.model.Pagination
import com.cylara.news.news.ui.model.SectionHeader
import com.cylara.news.news.ui.model.mapper.IArticleMapper
import com.cylara.news.ui.model.ListItemModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class SectionViewModel @Inject constructor(
    val newsRepository: NewsRepository,
    val articleMapper: IArticleMapper
) : ViewModel() {

    /**
     * Plain fields, not LiveData, so changes are not observed.
     */
    var isFetching = false
    var sectionsLoaded = false
    var configUtils: ConfigUtils? = null

    /**
     * Starts with an empty list so callers can mutate value without a null check.
     */
    val sectionHeaders = MutableLiveData(ArrayList<SectionHeader>())

    /**
     * Meta and pagination of the last page loaded, set by the pager.
     */
    val meta = MutableLiveData<Pair<Meta?, Pagination?>?>()
    val loadingState = MutableLiveData<Boolean>()

    /**
     * Pages of the section feed at [url], mapped to list rows; the section's filter headers are
     * kept in [sectionHeaders] as they arrive.
     */
    fun getSectionNews(url: String): Flow<PagingData<ListItemModel>> =
        SectionNewsFlow(newsRepository.createPager(url, meta).flow, this, url)
            .cachedIn(viewModelScope)
}
