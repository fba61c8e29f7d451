/*
 * Binds the exit ad layout to typed view fields. inflate loads adLayoutExit and hands the root to
 * bind, which looks up each required child by id and builds the binding only if every lookup
 * succeeds. A missing child ends the chain and raises a NullPointerException naming that child's
 * resource. The root FrameLayout is stored twice: as the private root that getRoot returns and as
 * the public uikitLayoutAdContainer field.
 */
package com.quatatec.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatatec.ad.R;

import stringcrypt.StringDecoder;

public final class AdLayoutExitBinding implements ViewBinding {
	@NonNull
	private final FrameLayout rootView;

	/**
	 * ad container
	 */
	@NonNull
	public final FrameLayout exitAdContainer;

	/**
	 * the text view of continue
	 */
	@NonNull
	public final TextView tvContinue;

	/**
	 * the text view of exit
	 */
	@NonNull
	public final TextView tvExit;

	/**
	 * the root layout
	 */
	@NonNull
	public final FrameLayout uikitLayoutAdContainer;

	private AdLayoutExitBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout exitAdContainer, @NonNull TextView tvContinue, @NonNull TextView tvExit, @NonNull FrameLayout uikitLayoutAdContainer) {
		this.rootView = rootView;
		this.exitAdContainer = exitAdContainer;
		this.tvContinue = tvContinue;
		this.tvExit = tvExit;
		this.uikitLayoutAdContainer = uikitLayoutAdContainer;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static AdLayoutExitBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static AdLayoutExitBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The view is inflated with attach set to false, so the parent only supplies layout
		// params. It is added below only when attachToParent is true, and in that case parent must
		// be non-null.
		View root = inflater.inflate(R.layout.adLayoutExit, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static AdLayoutExitBinding bind(@NonNull View rootView) {
		int id;
		// Each failed lookup breaks out of this labeled block with id still holding the missing
		// view's id, and the code after the block turns that id into the error message.
		missingId: {
			id = R.id.exitAdContainer;
			FrameLayout exitAdContainer = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
			if (exitAdContainer == null) {
				break missingId;
			}

			id = R.id.tvContinue;
			TextView tvContinue = (TextView)ViewBindings.findChildViewById(rootView, id);
			if (tvContinue == null) {
				break missingId;
			}

			id = R.id.tvExit;
			TextView tvExit = (TextView)ViewBindings.findChildViewById(rootView, id);
			if (tvExit == null) {
				break missingId;
			}

			// The top view of the layout must be a FrameLayout, or these casts throw
			// ClassCastException instead of the missing-view error.
			FrameLayout uikitLayoutAdContainer = (FrameLayout) rootView;
			return new AdLayoutExitBinding((FrameLayout) rootView, exitAdContainer, tvContinue,
					tvExit, uikitLayoutAdContainer);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
	}
}
