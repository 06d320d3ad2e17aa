/*
 * Implements ViewBinding with only a getRoot that always returns null, holding nothing.
 */
package com.cylara.news.home.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class LayourTeamPickerViewBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
