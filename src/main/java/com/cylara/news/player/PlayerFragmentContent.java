/*
 * Compose content for PlayerFragment in two layers chosen by kind. Kind 0 wraps the theme around a
 * nested instance of kind 1. Kind 1 draws a play overlay over the start video's featured image and
 * wires its callback to a PlayerFragmentCallback2 of kind 1, which calls update(false) on the
 * fragment's video processor.
 */
package com.cylara.news.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import coil3.compose.AsyncImagePainter;
import coil3.compose.SingletonAsyncImagePainterKt;

import com.cylara.news.network.model.FeaturedImage;
import com.cylara.news.ui.compose.LeadVideoViewKt;
import com.cylara.news.ui.compose.theme.NBCULThemeKt;
import com.cylara.news.utils.MarketUtils;
import com.veldato.nbcots.nbcwashington.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PlayerFragmentContent implements Function2 {
    public final int kind;
    public final PlayerFragment self;

    public PlayerFragmentContent(PlayerFragment playerFragment, int n) {
        this.kind  = n;
        this.self = playerFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low two bits of the flag argument equal 2 (for example 6 & 3 = 2) and
                // composer.h() returns true, only composer.D() runs and the theme is not composed.
                if ((((Integer) obj2).intValue() & 3) == 2 && composer.h()) {
                    composer.D();
                } else {
                    // The nested lambda reuses this fragment with kind 1, so the overlay branch
                    // below renders inside the theme.
                    NBCULThemeKt.NBCULTheme(true, MarketUtils.INSTANCE.isRsnMarket(), ComposableLambdaKt.c(1101460788, new PlayerFragmentContent(this.self, 1), composer), composer, 3078, 2);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer2.h()) {
                    composer2.D();
                } else {
                    final PlayerFragment fragment = this.self;
                    FeaturedImage featuredImage = fragment.getViewModel().getStartVideo().getFeaturedImage();
                    Object imageModel;
                    // Fall back to the placeholder drawable when no featured image is available
                    if (featuredImage == null || (imageModel = featuredImage.getUrl()) == null) {
                        imageModel = R.drawable.placeholder;
                    }
                    // The painter is built from either a URL or a drawable resource id, which is
                    // why imageModel is typed as Object.
                    AsyncImagePainter a = SingletonAsyncImagePainterKt.a(imageModel, composer2);
                    boolean changedInstance = composer2.y(fragment);
                    Object rememberedValue = composer2.w();
                    // A new callback is created only when composer.y(fragment) is true or
                    // composer.w() returned Composer.Companion.a; otherwise the value stored
                    // through composer.p is reused.
                    if (changedInstance || rememberedValue == Composer.Companion.a) {
                        rememberedValue = new PlayerFragmentCallback2(fragment, 1);
                        composer2.p(rememberedValue);
                    }
                    LeadVideoViewKt.LeadVideoPlayOverlay(a, null, null, (Function0) rememberedValue, composer2, 48, 4);
                }
                return Unit.INSTANCE;
        }
    }
}
