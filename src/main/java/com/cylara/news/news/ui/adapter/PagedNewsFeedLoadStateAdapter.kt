/*
 * Renders the paging load-state row: a spinner while loading, the error text and a retry button
 * after a failure, and nothing in the NotLoading state.
 */
package com.cylara.news.news.ui.adapter

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import timber.log.Timber

class PagedNewsFeedLoadStateAdapter(private val retryCallback: () -> Unit) :
    LoadStateAdapter<LoadStateViewHolder>() {

    init {
        Timber.d("Paged Load State Adapter created")
    }

    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        Timber.d("binding load state")

        // Text is set only on error. In other states the old message stays in the view but is
        // hidden.
        if (loadState is LoadState.Error) {
            Timber.e(loadState.error, "Error downloading paged feed")

            holder.errorMessage.text = loadState.error.localizedMessage
        }

        holder.progressBar.isVisible = loadState is LoadState.Loading
        holder.retryButton.isVisible = loadState is LoadState.Error
        holder.errorMessage.isVisible = loadState is LoadState.Error
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadStateViewHolder {
        // Every holder gets the same retryCallback, and the loadState argument is not needed to
        // build one.
        return LoadStateViewHolder(parent, retryCallback)
    }
}
