/*
 * getRoot, this binding's only member, returns null; no views are held.
 */
package com.cylara.news.home.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ShimmerHomeFeedBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
