package com.cylara.news.news.section

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cylara.news.config.ConfigUtils
import com.cylara.news.data.repository.NewsRepository
import com.cylara.news.network.model.Meta
import com.cylara.news.news.ui.model.mapper.IArticleMapper
import com.cylara.news.ui.model.ListItemModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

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
    val sectionHeaders = MutableLiveData(ArrayList<ListItemModel>())
    val meta = MutableLiveData<Pair<Meta?, EmbedType>>()
    val loadingState = MutableLiveData<Boolean>()
}
