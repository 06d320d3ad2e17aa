/*
 * A detail screen that only shows a placeholder message formatted with the kind of the article
 * held by DetailBaseFragment. Both video callbacks do nothing.
 */
package com.cylara.news.news

import android.os.Bundle
import android.view.View
import com.cylara.news.analytics.adobe.VideoEvent
import com.cylara.news.home.databinding.FragmentUnknownBinding
import com.cylara.news.news.detail.DetailBaseFragment
import com.veldato.nbcots.nbcwashington.android.R

class UnknownFragment : DetailBaseFragment<FragmentUnknownBinding>(
    bindInflater = FragmentUnknownBinding::inflate
) {

    override fun onVideoComplete() {
        // no-op
    }

    override fun onVideoEvent(event: VideoEvent) {
        // no-op
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // article must already be set by the base class when the view is created.
        binding.messageText.text = getString(R.string.unknown_placeholder, article.kind)
    }

    companion object

}
