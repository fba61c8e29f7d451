/*
 * Gives typed access to the root of the privacy web view layout, which must be a ConstraintLayout
 * because bind casts to it. The short inflate passes a null parent and false, the long one
 * inflates and optionally attaches, and both hand the view to bind, which looks up no children.
 */
package com.ixnovik.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixnovik.privacy.R;

import StringCrypt.StringDecoder;

public final class PrivacyActivityPrivacyWebViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private PrivacyActivityPrivacyWebViewBinding(@NonNull ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    @NonNull
    public static PrivacyActivityPrivacyWebViewBinding bind(@NonNull View view) {
        if (view != null) {
            return new PrivacyActivityPrivacyWebViewBinding((ConstraintLayout) view);
        }
        // Reached only for a null view; unlike the dialog bindings, no resource name is appended
        // because no child id was being searched.
        throw new NullPointerException(StringDecoder.decode(new byte[0], new byte[0]));
    }

    @NonNull
    public static PrivacyActivityPrivacyWebViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static PrivacyActivityPrivacyWebViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.privacyWebViewLayout, viewGroup, false);
        if (z) {
            // With z true the parent must be non-null, or addView throws.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
