/*
 * Compose content lambda for the watch screen's lead video, with two behaviours selected by
 * variant. Variant 0 wraps a nested instance of variant 1 in NBCULTheme, passing whether the
 * market is an RSN market. Variant 1 loads the video's large featured image as a painter and draws
 * LeadVideoPlayOverlay with a remembered callback built from the fragment, the video and the
 * argument string.
 */
package com.cylara.news.news.live;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.fragment.d;

import coil3.compose.AsyncImagePainter;
import coil3.compose.SingletonAsyncImagePainterKt;

import com.cylara.news.network.model.FeaturedImage;
import com.cylara.news.network.model.Post;
import com.cylara.news.network.model.Video;
import com.cylara.news.ui.compose.LeadVideoViewKt;
import com.cylara.news.ui.compose.theme.NBCULThemeKt;
import com.cylara.news.utils.MarketUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WatchLeadVideoLambda implements Function2 {

    // 0 wraps the content in the theme, any other value draws the lead video overlay
    public final int variant;
    public final WatchFragment fragment;
    public final Video video;
    public final String argument;

    public WatchLeadVideoLambda(Video video, WatchFragment watchFragment, String str, int i2) {
        this.variant = i2;
        this.fragment = watchFragment;
        this.video = video;
        this.argument = str;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The body is emitted unless the low two bits of the flags equal 2 and
                // composer.h() is true, in which case composer.D() is called instead. For example,
                // flags 2 give 2&3=2 and may skip, while flags 3 give 3 and always draw.
                if ((intValue & 3) != 2 || !composer.h()) {
                    // The nested lambda is created with variant 1 and carries the same video,
                    // fragment and argument. 350573537 is the key passed to ComposableLambdaKt.c.
                    NBCULThemeKt.NBCULTheme(true, MarketUtils.INSTANCE.isRsnMarket(), ComposableLambdaKt.c(350573537, new WatchLeadVideoLambda(this.video, this.fragment, this.argument, 1), composer), composer, 3078, 2);
                } else {
                    composer.D();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if ((intValue2 & 3) != 2 || !composer2.h()) {
                    Post post = this.video;
                    FeaturedImage featuredImage = post.getFeaturedImage();
                    // A video without a featured image passes null to the painter rather than
                    // throwing.
                    AsyncImagePainter painter = SingletonAsyncImagePainterKt.a(featuredImage != null ? featuredImage.getLarge() : null, composer2);
                    WatchFragment watchFragment = this.fragment;
                    boolean changed = composer2.y(watchFragment) | composer2.y(post);
                    String str = this.argument;
                    // The changes of all three inputs are ORed without short-circuiting, so each
                    // input is reported to the composer on every pass.
                    boolean invalid = changed | composer2.K(str);
                    Object remembered = composer2.w();
                    // A new d is built only when an input changed or the slot is still empty;
                    // otherwise the stored one is reused and passed to the overlay as its
                    // Function0.
                    if (invalid || remembered == Composer.Companion.a) {
                        remembered = new d(watchFragment, post, str, 21);
                        composer2.p(remembered);
                    }
                    LeadVideoViewKt.LeadVideoPlayOverlay(painter, null, null, (Function0) remembered, composer2, 0, 6);
                } else {
                    composer2.D();
                }
                return Unit.INSTANCE;
        }
    }
}
