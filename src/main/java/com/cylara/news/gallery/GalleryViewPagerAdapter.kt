/*
 * Supplies one GalleryDetailFragment per slide to a ViewPager2. As each page is created, it warms
 * Coil's memory and disk caches for a later slide. The preload runs on Dispatchers.Default in the
 * gallery fragment's view lifecycle scope, so it is cancelled when that view is destroyed.
 */
package com.cylara.news.gallery

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import coil3.ImageLoader
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import com.cylara.news.network.model.Slide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GalleryViewPagerAdapter(galleryFragment: GalleryFragment, private val slides: ArrayList<Slide>) :
    FragmentStateAdapter(galleryFragment.childFragmentManager, galleryFragment.viewLifecycleOwner.lifecycle) {

    private val context: Context? = galleryFragment.context?.applicationContext
    private val galleryScope = galleryFragment.viewLifecycleOwner.lifecycleScope
    private var preloadedPosition: Int = 0

    override fun createFragment(position: Int): Fragment {
        // Example: creating page 0 first gives 1. Creating page 3 after page 5 keeps the index at
        // 6, not 4.
        preloadedPosition = preloadedPosition.coerceAtLeast(position + 1)
        // This is skipped on the last page, where the index equals slides.size.
        if (preloadedPosition < slides.size) {
            context?.let {
                val nextSlide = slides[preloadedPosition]
                galleryScope.launch(Dispatchers.Default) {
                    // The slide is picked before launch, so a later createFragment advancing the
                    // index cannot change it before the request is built.
                    val loader = ImageLoader.Builder(it).build()
                    val request = ImageRequest.Builder(it)
                        .data(nextSlide.urlOrThumbnail)
                        .memoryCachePolicy(CachePolicy.ENABLED)
                        .diskCachePolicy(CachePolicy.ENABLED)
                        .build()
                    loader.execute(request)
                }
            }
        }
        return GalleryDetailFragment.newInstance(slides[position])
    }

    override fun getItemCount(): Int = slides.size
}
