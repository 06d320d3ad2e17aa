/*
 * Implements ViewBinding with a getRoot that returns null, exposing no view.
 */
package com.cylara.news.shared.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ShimmerContentCardMediumBinding implements ViewBinding {
	@Override
	public View getRoot() {
		return null;
	}
}
