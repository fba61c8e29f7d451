/*
 * Binds the native ad layout, rooted at a RelativeLayout, to eleven child views, among them a
 * CardView, a custom NativeAdContainer and an AnyThink ATNativeImageView. inflate loads
 * adLayoutNative and passes the root to bind. bind looks the children up one at a time in a fixed
 * order and constructs the binding only when every lookup succeeds. The first missing child ends
 * the chain and is reported in a NullPointerException, and the children after it are never looked
 * up.
 */
package com.quatatec.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anythink.nativead.api.ATNativeImageView;
import com.quatatec.ad.R;
import com.quatatec.ad.widget.NativeAdContainer;

import stringcrypt.StringDecoder;

public final class AdLayoutNativeBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView;

	/**
	 * The main ad card
	 */
	@NonNull
	public final CardView card;

	/**
	 * The close layout
	 */
	@NonNull
	public final FrameLayout closeLayout;

	/**
	 * The close view
	 */
	@NonNull
	public final ImageView closeView;

	/**
	 * The count down view
	 */
	@NonNull
	public final TextView countDownView;

	/**
	 * The native ad container
	 */
	@NonNull
	public final NativeAdContainer expressLayout;

	/**
	 * The logo view of ad network
	 */
	@NonNull
	public final ATNativeImageView logoView;

	/**
	 * The ad description text view
	 */
	@NonNull
	public final TextView nativeAdDesc;

	/**
	 * The content image area
	 */
	@NonNull
	public final FrameLayout nativeAdContentImageArea;

	/**
	 * The container of the ad image view
	 */
	@NonNull
	public final FrameLayout nativeAdImage;

	/**
	 * The install button
	 */
	@NonNull
	public final TextView nativeAdInstallBtn;

	/**
	 * The ad title text view
	 */
	@NonNull
	public final TextView nativeAdTitle;

	/**
	 * The constructor is private, so bind is the only way to get an instance, and every argument
	 * has already been checked for null there. Note that the parameter order puts
	 * nativeAdContentImageArea before nativeAdDesc, unlike the field declarations, so arguments
	 * must be matched by name when editing.
	 */
	private AdLayoutNativeBinding(@NonNull RelativeLayout rootView, @NonNull CardView card, @NonNull FrameLayout closeLayout, @NonNull ImageView closeView, @NonNull TextView countDownView, @NonNull NativeAdContainer expressLayout, @NonNull ATNativeImageView logoView, @NonNull FrameLayout nativeAdContentImageArea, @NonNull TextView nativeAdDesc, @NonNull FrameLayout nativeAdImage, @NonNull TextView nativeAdInstallBtn, @NonNull TextView nativeAdTitle) {
		this.rootView = rootView;
		this.card = card;
		this.closeLayout = closeLayout;
		this.closeView = closeView;
		this.countDownView = countDownView;
		this.expressLayout = expressLayout;
		this.logoView = logoView;
		this.nativeAdContentImageArea = nativeAdContentImageArea;
		this.nativeAdDesc = nativeAdDesc;
		this.nativeAdImage = nativeAdImage;
		this.nativeAdInstallBtn = nativeAdInstallBtn;
		this.nativeAdTitle = nativeAdTitle;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static AdLayoutNativeBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static AdLayoutNativeBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The view is inflated with attach set to false so the parent only supplies layout params.
		// The explicit addView below runs only when attachToParent is true, and then parent must
		// be non-null.
		View root = inflater.inflate(R.layout.adLayoutNative, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static AdLayoutNativeBinding bind(@NonNull View rootView) {
		int id;
		// Every lookup below assigns id before searching, so breaking out of this block leaves id
		// naming exactly the child that was not found.
		missingId: {
			id = R.id.card;
			CardView card = (CardView)ViewBindings.findChildViewById(rootView, id);
			if (card == null) {
				break missingId;
			}

			id = R.id.closeLayout;
			FrameLayout closeLayout = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
			if (closeLayout == null) {
				break missingId;
			}

			id = R.id.closeView;
			ImageView closeView = (ImageView)ViewBindings.findChildViewById(rootView, id);
			if (closeView == null) {
				break missingId;
			}

			id = R.id.countDownView;
			TextView countDownView = (TextView)ViewBindings.findChildViewById(rootView, id);
			if (countDownView == null) {
				break missingId;
			}

			id = R.id.expressLayout;
			// The view at this id must be the NativeAdContainer class. A different layout class
			// there passes the null check but throws ClassCastException here.
			NativeAdContainer expressLayout = (NativeAdContainer)ViewBindings.findChildViewById(rootView, id);
			if (expressLayout == null) {
				break missingId;
			}

			id = R.id.logoView;
			// The same rule applies here: the layout must declare an ATNativeImageView at
			// logoView, or the cast fails before the null check.
			ATNativeImageView logoView = (ATNativeImageView)ViewBindings.findChildViewById(rootView, id);
			if (logoView == null) {
				break missingId;
			}

			id = R.id.nativeAdContentImageArea;
			FrameLayout nativeAdContentImageArea = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
			if (nativeAdContentImageArea == null) {
				break missingId;
			}

			id = R.id.nativeAdDesc;
			TextView nativeAdDesc = (TextView)ViewBindings.findChildViewById(rootView, id);
			if (nativeAdDesc == null) {
				break missingId;
			}

			id = R.id.nativeAdImage;
			FrameLayout nativeAdImage = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
			if (nativeAdImage == null) {
				break missingId;
			}

			id = R.id.nativeAdInstallBtn;
			TextView nativeAdInstallBtn = (TextView)ViewBindings.findChildViewById(rootView, id);
			if (nativeAdInstallBtn == null) {
				break missingId;
			}

			id = R.id.nativeAdTitle;
			TextView nativeAdTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
			if (nativeAdTitle == null) {
				break missingId;
			}

			// The root cast requires the top view of the layout to be a RelativeLayout.
			return new AdLayoutNativeBinding((RelativeLayout) rootView, card, closeLayout, closeView,
					countDownView, expressLayout, logoView, nativeAdContentImageArea, nativeAdDesc,
					nativeAdImage, nativeAdInstallBtn, nativeAdTitle);
		}
		// The id left by the failed lookup becomes a full resource name, for example
		// package:id/countDownView when that view is missing, and is appended to the decoded
		// message text.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
	}
}
