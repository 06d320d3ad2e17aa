/*
 * Binds video_detail_lead_video_text, a ConstraintLayout root with a headline, primary tag,
 * subtitle, timestamp, save and share icons and a separator. inflate creates the tree unattached,
 * optionally adds it to parent, and calls bind. bind checks nine ids in order, two Guidelines
 * included, and builds the binding only when all are present, otherwise throwing
 * NullPointerException naming the first absent id.
 */
package com.cylara.news.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.nbcots.nbcwashington.android.R;

public final class VideoDetailLeadVideoTextBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final TextView headline;

	@NonNull
	public final TextView primaryTag;

	@NonNull
	public final ImageView save;

	@NonNull
	public final View separator;

	@NonNull
	public final ImageView shareIcon;

	@NonNull
	public final TextView subtitle;

	@NonNull
	public final TextView timeStamp;

	@SuppressWarnings("UnknownNullness")
	public VideoDetailLeadVideoTextBinding(
		@NonNull ConstraintLayout rootView,
		@NonNull TextView headline,
		@NonNull TextView primaryTag,
		@NonNull ImageView save,
		@NonNull View separator,
		@NonNull ImageView shareIcon,
		@NonNull TextView subtitle,
		@NonNull TextView timeStamp
	) {
		this.rootView = rootView;
		this.headline = headline;
		this.primaryTag = primaryTag;
		this.save = save;
		this.separator = separator;
		this.shareIcon = shareIcon;
		this.subtitle = subtitle;
		this.timeStamp = timeStamp;
	}

	@NonNull
	public static VideoDetailLeadVideoTextBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// parent must be non-null when attachToParent is true.
		View root = inflater.inflate(R.layout.video_detail_lead_video_text, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static VideoDetailLeadVideoTextBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			// The two Guidelines are required for bind to succeed but are not kept as fields, so a
			// layout without them fails even though no field holds them.
			id = R.id.guideline_end;
			Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
			if (guidelineEnd == null) {
				break missingId;
			}

			id = R.id.guideline_start;
			Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
			if (guidelineStart == null) {
				break missingId;
			}

			id = R.id.headline;
			TextView headline = ViewBindings.findChildViewById(rootView, id);
			if (headline == null) {
				break missingId;
			}

			// The cast runs after the first three lookups, so if any of them is missing, the
			// NullPointerException for that id is thrown before a wrong root type could raise
			// ClassCastException.
			ConstraintLayout root = (ConstraintLayout) rootView;

			id = R.id.primaryTag;
			TextView primaryTag = ViewBindings.findChildViewById(rootView, id);
			if (primaryTag == null) {
				break missingId;
			}

			// Example: with save and shareIcon both absent, the break occurs at save and the
			// message names save's resource.
			id = R.id.save;
			ImageView save = ViewBindings.findChildViewById(rootView, id);
			if (save == null) {
				break missingId;
			}

			id = R.id.separator;
			View separator = ViewBindings.findChildViewById(rootView, id);
			if (separator == null) {
				break missingId;
			}

			id = R.id.shareIcon;
			ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
			if (shareIcon == null) {
				break missingId;
			}

			id = R.id.subtitle;
			TextView subtitle = ViewBindings.findChildViewById(rootView, id);
			if (subtitle == null) {
				break missingId;
			}

			id = R.id.timeStamp;
			TextView timeStamp = ViewBindings.findChildViewById(rootView, id);
			if (timeStamp == null) {
				break missingId;
			}

			// root is the cast rootView captured above; the other views follow in constructor
			// order.
			return new VideoDetailLeadVideoTextBinding(root, headline, primaryTag, save,
					separator, shareIcon, subtitle, timeStamp);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	@Override
	public View getRoot() {
		// Returns the ConstraintLayout root stored by bind or by a direct constructor call.
		return rootView;
	}
}
