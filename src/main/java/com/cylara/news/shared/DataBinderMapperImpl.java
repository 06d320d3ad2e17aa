/*
 * Turns an inflated view into its typed binding object by translating an application layout
 * resource id into a small local code, then picking the binding class from the string tag stored
 * on the view's root. The tag names the resource folder variant, such as "layout-sw600dp" or
 * "layout-land", so one layout id can yield different binding classes on different screens.
 * getLayoutId runs the reverse lookup from tag to layout id, and convertBrIdToString names
 * bindable variable ids. The static tables are filled once at class load and only read afterwards.
 * collectDependencies hands the binding library the mappers of three other modules so their
 * layouts resolve too.
 */
package com.cylara.news.shared;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.news.shared.databinding.ComposeBasicViewBindingImpl;
import com.cylara.news.shared.databinding.ComposeViewBindingImpl;
import com.cylara.news.shared.databinding.ContentCardVideoCarouselBindingImpl;
import com.cylara.news.shared.databinding.ContentCardVideoCarouselItemBindingImpl;
import com.cylara.news.shared.databinding.FragmentBrowserBindingImpl;
import com.cylara.news.shared.databinding.FragmentOnboardingBindingImpl;
import com.cylara.news.shared.databinding.FragmentOnboardingBindingSw600dpImpl;
import com.cylara.news.shared.databinding.FragmentOnboardingBindingSw600dpLandImpl;
import com.cylara.news.shared.databinding.FragmentPlayerBindingImpl;
import com.cylara.news.shared.databinding.LayoutArticleBindingImpl;
import com.cylara.news.shared.databinding.LayoutBoxAdBindingImpl;
import com.cylara.news.shared.databinding.LayoutNextVideoCardBindingImpl;
import com.cylara.news.shared.databinding.LayoutNextVideoCardBindingSw600dpImpl;
import com.cylara.news.shared.databinding.LayoutSearchBarBindingImpl;
import com.cylara.news.shared.databinding.LayoutVideoEndCardBindingImpl;
import com.cylara.news.shared.databinding.LayoutVideoEndCardBindingLandImpl;
import com.cylara.news.shared.databinding.LayoutVideoEndCardBindingSw600dpImpl;
import com.cylara.news.shared.databinding.LayoutVideoEndCardFullscreenBindingImpl;
import com.cylara.news.shared.databinding.LayoutVideoEndCardFullscreenBindingLandImpl;
import com.cylara.news.shared.databinding.LayoutWebviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Enables binding library integration */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 14 with no gaps, and none is 0, because getDataBinder reads 0 as
   * "layout not handled here".
   */
  private static final int LAYOUT_COMPOSEBASICVIEW = 1;

  private static final int LAYOUT_COMPOSEVIEW = 2;

  private static final int LAYOUT_CONTENTCARDVIDEOCAROUSEL = 3;

  private static final int LAYOUT_CONTENTCARDVIDEOCAROUSELITEM = 4;

  private static final int LAYOUT_FRAGMENTBROWSER = 5;

  private static final int LAYOUT_FRAGMENTONBOARDING = 6;

  private static final int LAYOUT_FRAGMENTPLAYER = 7;

  private static final int LAYOUT_LAYOUTARTICLE = 8;

  private static final int LAYOUT_LAYOUTBOXAD = 9;

  private static final int LAYOUT_LAYOUTNEXTVIDEOCARD = 10;

  private static final int LAYOUT_LAYOUTSEARCHBAR = 11;

  private static final int LAYOUT_LAYOUTVIDEOENDCARD = 12;

  private static final int LAYOUT_LAYOUTVIDEOENDCARDFULLSCREEN = 13;

  private static final int LAYOUT_LAYOUTWEBVIEW = 14;

  /**
   * Keyed by application R.layout id, valued by the local codes above; a layout id not put here
   * makes SparseIntArray.get return its default 0.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(14);

  static {
    // Each of the 14 puts must pair a layout with its own code, since the switch in getDataBinder
    // dispatches on that code alone.
    layoutCodes.put(com.veldato.nbcots.nbcwashington.android.R.layout.compose_basic_view, LAYOUT_COMPOSEBASICVIEW);
    layoutCodes.put(com.veldato.nbcots.nbcwashington.android.R.layout.compose_view, LAYOUT_COMPOSEVIEW);
    layoutCodes.put(com.veldato.nbcots.nbcwashington.android.R.layout.content_card_video_carousel, LAYOUT_CONTENTCARDVIDEOCAROUSEL);
    layoutCodes.put(com.veldato.nbcots.nbcwashington.android.R.layout.content_card_video_carousel_item, LAYOUT_CONTENTCARDVIDEOCAROUSELITEM);
    layoutCodes.put(com.veldato.nbcots.nbcwashington.android.R.layout.fragment_browser, LAYOUT_FRAGMENTBROWSER);
    layoutCodes.put(com.veldato.nbcots.nbcwashington.android.R.layout.fragment_onboarding, LAYOUT_FRAGMENTONBOARDING);
    layoutCodes.put(com.veldato.nbcots.nbcwashington.android.R.layout.fragment_player, LAYOUT_FRAGMENTPLAYER);
    layoutCodes.put(com.veldato.nbcots.nbcwashington.android.R.layout.layout_article, LAYOUT_LAYOUTARTICLE);
    layoutCodes.put(com.veldato.nbcots.nbcwashington.android.R.layout.layout_box_ad, LAYOUT_LAYOUTBOXAD);
    layoutCodes.put(com.veldato.nbcots.nbcwashington.android.R.layout.layout_next_video_card, LAYOUT_LAYOUTNEXTVIDEOCARD);
    layoutCodes.put(com.veldato.nbcots.nbcwashington.android.R.layout.layout_search_bar, LAYOUT_LAYOUTSEARCHBAR);
    layoutCodes.put(com.veldato.nbcots.nbcwashington.android.R.layout.layout_video_end_card, LAYOUT_LAYOUTVIDEOENDCARD);
    layoutCodes.put(com.veldato.nbcots.nbcwashington.android.R.layout.layout_video_end_card_fullscreen, LAYOUT_LAYOUTVIDEOENDCARDFULLSCREEN);
    layoutCodes.put(com.veldato.nbcots.nbcwashington.android.R.layout.layout_webview, LAYOUT_LAYOUTWEBVIEW);
  }

  /**
   * Returns null rather than throwing when the layout id is unknown here, which lets the binding
   * library go on to other mappers. Once the layout is known, the tag decides: a null tag raises
   * RuntimeException, and a tag that matches none of that layout's variant strings raises
   * IllegalArgumentException.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_player maps to 7 and reaches the LAYOUT_FRAGMENTPLAYER case,
    // while any other resource id yields 0 and falls through to the null return.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is only read after the layout is known to be handled, so untagged views of foreign
      // layouts never throw here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMPOSEBASICVIEW: {
          // String.equals is called on the literal, so a non-String tag simply fails the match and
          // reaches the throw below.
          if ("layout/compose_basic_view_0".equals(tag)) {
            return new ComposeBasicViewBindingImpl(component, view);
          }
          // Reached when the view carries a tag from another layout or an unlisted qualifier; the
          // message includes the received tag to help track down the mismatched view.
          throw new IllegalArgumentException("The tag for compose_basic_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPOSEVIEW: {
          if ("layout/compose_view_0".equals(tag)) {
            return new ComposeViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for compose_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTCARDVIDEOCAROUSEL: {
          if ("layout/content_card_video_carousel_0".equals(tag)) {
            return new ContentCardVideoCarouselBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_card_video_carousel is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTCARDVIDEOCAROUSELITEM: {
          if ("layout/content_card_video_carousel_item_0".equals(tag)) {
            // This binding class and the two sw600dp onboarding classes are constructed with the
            // view first and the component second, unlike the others in this method.
            return new ContentCardVideoCarouselItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for content_card_video_carousel_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBROWSER: {
          if ("layout/fragment_browser_0".equals(tag)) {
            return new FragmentBrowserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_browser is invalid. Received: " + tag);
        }
        // fragment_onboarding has three variants; a tag of
        // "layout-sw600dp-land/fragment_onboarding_0" builds
        // FragmentOnboardingBindingSw600dpLandImpl, and the plain "layout/..." tag builds the
        // default class. The order of the checks has no effect because each tag string is
        // distinct.
        case  LAYOUT_FRAGMENTONBOARDING: {
          if ("layout-sw600dp/fragment_onboarding_0".equals(tag)) {
            return new FragmentOnboardingBindingSw600dpImpl(view, component);
          }
          if ("layout/fragment_onboarding_0".equals(tag)) {
            return new FragmentOnboardingBindingImpl(component, view);
          }
          if ("layout-sw600dp-land/fragment_onboarding_0".equals(tag)) {
            return new FragmentOnboardingBindingSw600dpLandImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYER: {
          if ("layout/fragment_player_0".equals(tag)) {
            return new FragmentPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTARTICLE: {
          if ("layout/layout_article_0".equals(tag)) {
            return new LayoutArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_article is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBOXAD: {
          if ("layout/layout_box_ad_0".equals(tag)) {
            return new LayoutBoxAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_box_ad is invalid. Received: " + tag);
        }
        // Two variants: the sw600dp tag gets its own binding class, and anything else except the
        // plain tag is rejected.
        case  LAYOUT_LAYOUTNEXTVIDEOCARD: {
          if ("layout-sw600dp/layout_next_video_card_0".equals(tag)) {
            return new LayoutNextVideoCardBindingSw600dpImpl(component, view);
          }
          if ("layout/layout_next_video_card_0".equals(tag)) {
            return new LayoutNextVideoCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_next_video_card is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCHBAR: {
          if ("layout/layout_search_bar_0".equals(tag)) {
            return new LayoutSearchBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_bar is invalid. Received: " + tag);
        }
        // Three variants of layout_video_end_card, told apart by the sw600dp, default and land
        // folder prefixes in the tag.
        case  LAYOUT_LAYOUTVIDEOENDCARD: {
          if ("layout-sw600dp/layout_video_end_card_0".equals(tag)) {
            return new LayoutVideoEndCardBindingSw600dpImpl(component, view);
          }
          if ("layout/layout_video_end_card_0".equals(tag)) {
            return new LayoutVideoEndCardBindingImpl(component, view);
          }
          if ("layout-land/layout_video_end_card_0".equals(tag)) {
            return new LayoutVideoEndCardBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_video_end_card is invalid. Received: " + tag);
        }
        // Only land and default variants exist for the fullscreen end card, so a
        // "layout-sw600dp/..." tag for it throws.
        case  LAYOUT_LAYOUTVIDEOENDCARDFULLSCREEN: {
          if ("layout-land/layout_video_end_card_fullscreen_0".equals(tag)) {
            return new LayoutVideoEndCardFullscreenBindingLandImpl(component, view);
          }
          if ("layout/layout_video_end_card_fullscreen_0".equals(tag)) {
            return new LayoutVideoEndCardFullscreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_video_end_card_fullscreen is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWEBVIEW: {
          if ("layout/layout_webview_0".equals(tag)) {
            return new LayoutWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_webview is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutCodes has no entry for layoutId.
    return null;
  }

  /**
   * The multi-view form never builds a binding: it returns null for a null or empty array, for an
   * unknown layout, and for a known layout whose first view is tagged. It throws only when the
   * layout is known and views[0] has no tag.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; later views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: several tags can return the same id, e.g. all three
   * onboarding tags give R.layout.fragment_onboarding. Both a null tag and an unlisted tag return
   * 0.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Auto-unboxing a null Integer would throw NullPointerException, so the missing-key case is
    // mapped to 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null for ids outside 0 to 7, since SparseArray.get yields null for absent keys; for
   * example 7 gives "viewModel" and 0 gives "_all".
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A new list with fresh mapper instances is built on every call; the three entries cover the
   * base adapters and the network and videoplayer modules.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cylara.news.network.DataBinderMapperImpl());
    result.add(new com.cylara.news.videoplayer.DataBinderMapperImpl());
    return result;
  }

  /**
   * Bindable variable ids in this module are dense from 0 to 7 and sorted by name, with 0 reserved
   * for "_all".
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 8 matches the eight entries put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "ads");
      sKeys.put(2, "article");
      sKeys.put(3, "customHtml");
      sKeys.put(4, "listener");
      sKeys.put(5, "post");
      sKeys.put(6, "videoCarousel");
      sKeys.put(7, "viewModel");
    }
  }

  /**
   * One entry per tag variant, so the 14 layouts produce 20 keys; every tag accepted by
   * getDataBinder appears here with its layout id.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      // Keys must match the tag strings in getDataBinder exactly, including the "_0" suffix and
      // the folder prefix, or getLayoutId returns 0 for a tag the binder would accept.
      sKeys.put("layout/compose_basic_view_0", com.veldato.nbcots.nbcwashington.android.R.layout.compose_basic_view);
      sKeys.put("layout/compose_view_0", com.veldato.nbcots.nbcwashington.android.R.layout.compose_view);
      sKeys.put("layout/content_card_video_carousel_0", com.veldato.nbcots.nbcwashington.android.R.layout.content_card_video_carousel);
      sKeys.put("layout/content_card_video_carousel_item_0", com.veldato.nbcots.nbcwashington.android.R.layout.content_card_video_carousel_item);
      sKeys.put("layout/fragment_browser_0", com.veldato.nbcots.nbcwashington.android.R.layout.fragment_browser);
      // The three onboarding keys share one value, so the folder qualifier is lost in this
      // direction and only the tag itself tells the variants apart.
      sKeys.put("layout-sw600dp/fragment_onboarding_0", com.veldato.nbcots.nbcwashington.android.R.layout.fragment_onboarding);
      sKeys.put("layout/fragment_onboarding_0", com.veldato.nbcots.nbcwashington.android.R.layout.fragment_onboarding);
      sKeys.put("layout-sw600dp-land/fragment_onboarding_0", com.veldato.nbcots.nbcwashington.android.R.layout.fragment_onboarding);
      sKeys.put("layout/fragment_player_0", com.veldato.nbcots.nbcwashington.android.R.layout.fragment_player);
      sKeys.put("layout/layout_article_0", com.veldato.nbcots.nbcwashington.android.R.layout.layout_article);
      sKeys.put("layout/layout_box_ad_0", com.veldato.nbcots.nbcwashington.android.R.layout.layout_box_ad);
      sKeys.put("layout-sw600dp/layout_next_video_card_0", com.veldato.nbcots.nbcwashington.android.R.layout.layout_next_video_card);
      sKeys.put("layout/layout_next_video_card_0", com.veldato.nbcots.nbcwashington.android.R.layout.layout_next_video_card);
      sKeys.put("layout/layout_search_bar_0", com.veldato.nbcots.nbcwashington.android.R.layout.layout_search_bar);
      sKeys.put("layout-sw600dp/layout_video_end_card_0", com.veldato.nbcots.nbcwashington.android.R.layout.layout_video_end_card);
      sKeys.put("layout/layout_video_end_card_0", com.veldato.nbcots.nbcwashington.android.R.layout.layout_video_end_card);
      sKeys.put("layout-land/layout_video_end_card_0", com.veldato.nbcots.nbcwashington.android.R.layout.layout_video_end_card);
      sKeys.put("layout-land/layout_video_end_card_fullscreen_0", com.veldato.nbcots.nbcwashington.android.R.layout.layout_video_end_card_fullscreen);
      sKeys.put("layout/layout_video_end_card_fullscreen_0", com.veldato.nbcots.nbcwashington.android.R.layout.layout_video_end_card_fullscreen);
      sKeys.put("layout/layout_webview_0", com.veldato.nbcots.nbcwashington.android.R.layout.layout_webview);
    }
  }
}
