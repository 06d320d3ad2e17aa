/*
 * Shows one gallery slide: an HTML caption, an optional photo credit and a zoomable image.
 * newInstance stores the slide as a parcelable argument, and onCreate reads it back before the
 * view is built. Zoom changes go to a GalleryViewModel scoped to the activity, so every slide page
 * in that activity writes the same zoom state.
 */
package com.cylara.news.gallery

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.fragment.app.activityViewModels
import coil3.load
import com.cylara.news.home.databinding.FragmentGalleryDetailBinding
import com.cylara.news.network.model.Slide
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GalleryDetailFragment : Hilt_GalleryDetailFragment<FragmentGalleryDetailBinding>(FragmentGalleryDetailBinding::inflate) {

    private val viewModel: GalleryViewModel by activityViewModels()
    private lateinit var slide: Slide

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // checkNotNull throws IllegalStateException if the slide argument is absent. If
            // arguments is null, slide stays uninitialised and onViewCreated throws when it reads
            // it.
            slide = checkNotNull(it.getParcelable(ARGS_SLIDE))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding!!) {
            textTitle.text = ""
            textTitle.visibility = View.GONE
            with(slide) {
                textDescription.text = Html.fromHtml(this.caption.toString(), Html.FROM_HTML_MODE_LEGACY)
                textPhotoCredit.text = credit
                // The credit row is hidden when the credit is null or empty, so no blank line is
                // left under the caption.
                textPhotoCredit.visibility = if (credit.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                // Each zoom change overwrites the shared flag, so the last page to report sets the
                // value.
                imgMap.setOnZoomedChangeListener(viewModel::setZoomState)
                imgMap.load(urlOrThumbnail)
            }
        }
    }

    companion object
    {
        private const val ARGS_SLIDE = "args_slide"
        fun newInstance(slide: Slide): GalleryDetailFragment {
            val fragment = GalleryDetailFragment()
            val args = Bundle()

            args.putParcelable(ARGS_SLIDE, slide)
            fragment.arguments = args

            return fragment
        }
    }
}
