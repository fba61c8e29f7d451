/*
 * View binding for vm_error_view: a FrameLayout root that holds one TextView for error text.
 * inflate builds the layout detached from the parent, adds it if attachToParent is set, and passes
 * it to bind, which checks that the text view is present.
 */
package com.obrato.vm_action.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrato.vm_action.R;

import stringcrypt.StringDecoder;

public final class VmErrorViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvError;

    private VmErrorViewBinding(@NonNull FrameLayout rootView, @NonNull TextView tvError) {
        this.rootView = rootView;
        this.tvError = tvError;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static VmErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
        return VmErrorViewBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static VmErrorViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.vm_error_view, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        return VmErrorViewBinding.bind(root);
    }

    @NonNull
    public static VmErrorViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id = R.id.tv_error;
        // A null result means the layout has no tv_error child. In that case the id's resource
        // name is resolved and appended to the NullPointerException message.
        TextView tvError = ViewBindings.findChildViewById(rootView, id);
        if (tvError == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException(StringDecoder.decode(new byte[]{},
                    new byte[]{}).concat(missingId));
        }

        // Throws ClassCastException if the root is not a FrameLayout.
        return new VmErrorViewBinding((FrameLayout) rootView, tvError);
    }
}
