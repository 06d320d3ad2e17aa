/*
 * Renders one gallery entry as a lazy-list item lambda that takes the item scope, slide index,
 * Composer and a flag word. For each index it adds a GallerySlideCard for slides[index] with a
 * click handler built from the Context and cached across runs. A leading spacer appears only
 * before the first slide, and a trailing spacer is sized by the slide's position.
 */
package com.cylara.news.ui.forecast

import android.content.Context
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.cylara.identity.CrossAppDefinitions
import com.cylara.news.model.GallerySlideUiModel
import com.cylara.news.model.GalleryUiModel
import com.cylara.news.ui.compose.GallerySlideCard
import kotlin.Unit

class ForecastGalleryItemContent (
    val slides: ArrayList<GallerySlideUiModel>,
    val context: Context,
    val gallery: GalleryUiModel
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: LazyItemScope,
        p2: Int,
        p3: Composer,
        p4: Int
    ) {
        val index = p2
        var flags = p4

        // When the bits of 48 are clear in the incoming flags, 32 or 16 is added depending on
        // c(index). For example, 0 becomes 16 or 32, while 48 is left as it is.
        if ((flags and 48) == 0) flags = flags or (if (p3.c(index)) 32 else 16)
        // The body is skipped with D() only when the masked value equals 144 and h() is true.
        // Since 16 and 145 gives 16, a freshly set 16 always runs the body.
        if ((flags and 145) != 144 || !p3.h()) {

            val modifier = Modifier.Companion.a

            // Only index 0 gets a leading spacer, built with 16 as the third value and mask 11.
            // Each branch calls L with its own constant before the shared F().
            if (index == 0) {
                p3.L(-1852244373)
                SpacerKt.a(p3, PaddingKt.j(modifier, 0.0f, 0.0f, 16.0f, 0.0f, 11))
            } else {
                p3.L(-1587368121)
            }

            p3.F()

            // An index past slides.lastIndex makes ArrayList.get throw IndexOutOfBoundsException.
            val slide = slides.get(index)
            val contextChanged = p3.y(context)
            var onSlideClick = p3.w()
            // CrossAppDefinitions(context, 1) is kept across runs and rebuilt only when y(context)
            // is true or w() gives Composer.Companion.a.
            if (contextChanged || onSlideClick == Composer.Companion.a) {
                onSlideClick = CrossAppDefinitions(
                    context,
                    1
                )
                p3.p(onSlideClick)
            }

            // Only the flag bits inside 112 are passed on, and these include the 16 or 32 added
            // above.
            GallerySlideCard(
                slide,
                index,
                onSlideClick as Function2<Any?, Any?, Unit>,
                gallery.title,
                p3,
                flags and 112
            )

            // The gap after a card is 6 between slides and 16 after the last one. With three
            // slides, indexes 0 and 1 get 6 and index 2 gets 16.
            SpacerKt.a(
                p3, PaddingKt.j(
                    modifier, 0.0f, 0.0f,
                    if (index != slides.lastIndex) 6.0f else 16.0f, 0.0f, 11
                )
            )

        } else p3.D()
    }
}
