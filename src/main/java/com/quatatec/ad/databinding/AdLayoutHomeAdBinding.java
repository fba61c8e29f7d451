/*
 * Binds the home ad layout, whose root is a ConstraintLayout, to its single child container flAd1.
 * inflate loads adLayoutHomeAd and passes the root to bind. bind throws a NullPointerException
 * carrying the resource name when flAd1 is absent.
 */
package com.quatatec.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatatec.ad.R;

import stringcrypt.StringDecoder;

public final class AdLayoutHomeAdBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	/**
	 * ad container.
	 */
	@NonNull
	public final FrameLayout flAd1;

	private AdLayoutHomeAdBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flAd1) {
		this.rootView = rootView;
		this.flAd1 = flAd1;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static AdLayoutHomeAdBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static AdLayoutHomeAdBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The view is inflated without attaching, so the parent only supplies layout params.
		// addView runs only when attachToParent is true, which needs a non-null parent.
		View root = inflater.inflate(R.layout.adLayoutHomeAd, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static AdLayoutHomeAdBinding bind(@NonNull View rootView) {
		int id;
		// The labeled block lets the failed lookup skip construction while id keeps the value to
		// report.
		missingId: {
			id = R.id.flAd1;
			FrameLayout flAd1 = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
			if (flAd1 == null) {
				break missingId;
			}

			// The top view of the layout must be a ConstraintLayout, or this cast throws
			// ClassCastException.
			return new AdLayoutHomeAdBinding((ConstraintLayout) rootView, flAd1);
		}
		// getResourceName turns the failing id into its full name of the form package:id/entry,
		// which is appended to the exception message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
	}
}
