/*
 * Implements the ViewBinding contract so this type can stand wherever a view binding is expected.
 */
package com.cylara.identity.android.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class IdentityActivityBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
