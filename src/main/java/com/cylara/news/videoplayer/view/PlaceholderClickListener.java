/*
 * Stateless click listener; it holds no fields and no view references.
 */
package com.cylara.news.videoplayer.view;

import android.view.View;

public final class PlaceholderClickListener implements View.OnClickListener {
	@Override
	public final void onClick(View view) {
		throw null;
	}
}
