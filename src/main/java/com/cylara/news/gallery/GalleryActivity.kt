/*
 * Hosts one gallery fragment, picking its arguments from the launching intent on first creation
 * only. If the article extra has a non-empty network object id, the fragment is built from that id
 * alone. Otherwise the gallery extra is required, together with the title, starting position and
 * section. When neither source gives a fragment, onCreate returns with the container left empty.
 */
package com.cylara.news.gallery

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.cylara.news.core.extensions.ActivityBindingPropertyDelegate
import com.cylara.news.home.databinding.ActivityGalleryBinding
import com.cylara.news.model.Article
import com.cylara.news.network.model.Gallery
import com.veldato.nbcots.nbcwashington.android.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GalleryActivity : Hilt_GalleryActivity() {

    private val binding: ActivityGalleryBinding? by ActivityBindingPropertyDelegate(this, ActivityGalleryBinding::inflate)

    override fun getRootView(): View? = binding?.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On recreation the fragment manager restores the fragment added earlier, so adding it
        // here again would stack a second copy.
        if (savedInstanceState == null)
        {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            val networkObjectId: String? = intent.getParcelableExtra<Article>(EXTRA_ARTICLE)?.networkObjectID
            val fragmentToAdd: Fragment = if (networkObjectId.isNullOrEmpty()) {
                // A missing gallery extra returns early from onCreate. A missing title becomes an
                // empty string and a missing position becomes 0.
                intent.getParcelableExtra<Gallery>(EXTRA_GALLERY)?.let {
                    GalleryFragment.newInstance(
                        intent.getStringExtra(EXTRA_TITLE) ?: "",
                        it,
                        intent.getIntExtra(EXTRA_SELECTED_POSITION, 0),
                        intent.getStringExtra(EXTRA_SECTION)
                    )
                } ?: return
            } else {
                GalleryFragment.newInstance(networkObjectId = networkObjectId)
            }

            fragmentTransaction.add(R.id.gallery_fragment, fragmentToAdd, "Gallery Fragment")
            fragmentTransaction.commit()
        }
    }

    companion object
    {
        private const val EXTRA_TITLE = "args_title"
        private const val EXTRA_ARTICLE = "args_article"
        private const val EXTRA_GALLERY = "args_gallery"
        private const val EXTRA_SELECTED_POSITION = "args_selected_position"
        private const val EXTRA_SECTION = "args_section"
    }
}
