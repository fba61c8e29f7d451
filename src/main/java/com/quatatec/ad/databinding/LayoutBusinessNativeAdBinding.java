/*
 * Binds a layout whose root is an ATNativeAdView and wraps its nested self-render subview in a
 * LayoutNativeSelfBinding. bind casts the root first, then finds nativeSelfrenderView and
 * delegates to LayoutNativeSelfBinding.bind. Every child required there must therefore also exist,
 * or that nested call throws its own missing-view error.
 */
package com.quatatec.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anythink.nativead.api.ATNativeAdView;
import com.quatatec.ad.R;

import stringcrypt.StringDecoder;

/**
 * 自渲染原生
 */
public final class LayoutBusinessNativeAdBinding implements ViewBinding {
	@NonNull
	private final ATNativeAdView rootView;

	@NonNull
	public final ATNativeAdView nativeAdView;

	@NonNull
	public final LayoutNativeSelfBinding nativeSelfrenderView;

	private LayoutBusinessNativeAdBinding(@NonNull ATNativeAdView rootView,
			@NonNull ATNativeAdView nativeAdView,
			@NonNull LayoutNativeSelfBinding nativeSelfrenderView) {
		this.rootView = rootView;
		this.nativeAdView = nativeAdView;
		this.nativeSelfrenderView = nativeSelfrenderView;
	}

	@Override
	@NonNull
	public ATNativeAdView getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutBusinessNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LayoutBusinessNativeAdBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.layoutBusinessNativeAd, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LayoutBusinessNativeAdBinding bind(@NonNull View rootView) {
		int id;
		// The root is cast before any lookup, so a root of another type fails with
		// ClassCastException before the child check runs.
		ATNativeAdView nativeAdView = (ATNativeAdView) rootView;

		missingId: {
			id = R.id.nativeSelfrenderView;
			// The subview is taken as a plain View because its type and children are checked by
			// LayoutNativeSelfBinding.bind rather than here.
			View nativeSelfrenderView = ViewBindings.findChildViewById(rootView, id);
			if (nativeSelfrenderView == null) {
				break missingId;
			}
			LayoutNativeSelfBinding binding_nativeSelfrenderView = LayoutNativeSelfBinding.bind(nativeSelfrenderView);

			// The same root object is passed as both rootView and nativeAdView, so getRoot and the
			// nativeAdView field return one view.
			return new LayoutBusinessNativeAdBinding(nativeAdView, nativeAdView,
					binding_nativeSelfrenderView);
		}
		// Reached only when nativeSelfrenderView is absent. Errors from inside the nested bind
		// propagate from that call instead.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
	}
}
