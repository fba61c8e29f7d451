/*
 * Binds the settings activity layout, whose root is a FrameLayout that also serves as the
 * container. bind casts the view once and passes it as both constructor arguments, so container
 * and getRoot() return the same object; inflate feeds bind a freshly inflated view.
 */
package com.ixnovik.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnovik.privacy.R;

import StringCrypt.StringDecoder;

public final class PrivacyActivitySettingsBinding implements ViewBinding {
    /**
     * Same object as rootView, because bind sets both from the one root view; views added here go
     * straight into the root.
     */
    @NonNull
    public final FrameLayout container;
    @NonNull
    private final FrameLayout rootView;

    private PrivacyActivitySettingsBinding(@NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2) {
        this.rootView = frameLayout;
        this.container = frameLayout2;
    }

    @NonNull
    public static PrivacyActivitySettingsBinding bind(@NonNull View view) {
        if (view != null) {
            FrameLayout frameLayout = (FrameLayout) view;
            return new PrivacyActivitySettingsBinding(frameLayout, frameLayout);
        }
        throw new NullPointerException(StringDecoder.decode(new byte[0], new byte[0]));
    }

    @NonNull
    public static PrivacyActivitySettingsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static PrivacyActivitySettingsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated detached so the parent's layout parameters apply; z true adds it to viewGroup,
        // which must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.settingsActivityLayout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
