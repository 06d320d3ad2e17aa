package com.cylara.news.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.cylara.news.ui.view.ThumbnailView;

public final class TeamPickerListItemBinding implements ViewBinding {
	public final MaterialCardView card;

	/**
	 * The image argument is accepted but not stored; only card is kept and returned as the root.
	 */
	public TeamPickerListItemBinding(@NonNull MaterialCardView card, @NonNull ThumbnailView team_picker_item_image) {
		this.card = card;
	}

	@Override
	@NonNull
	public View getRoot() {
		return card;
	}
}
