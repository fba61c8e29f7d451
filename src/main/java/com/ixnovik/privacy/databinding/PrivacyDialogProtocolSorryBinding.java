/*
 * Binds the protocol sorry dialog layout, a RelativeLayout root holding four TextViews: a title, a
 * content text and the no and yes buttons. bind looks each child up by id in a fixed order and
 * builds the binding only when all four are found. inflate produces the view and passes it to
 * bind, so a layout missing any of these ids fails as soon as it is inflated.
 */
package com.ixnovik.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnovik.privacy.R;

import StringCrypt.StringDecoder;

public final class PrivacyDialogProtocolSorryBinding implements ViewBinding {
    @NonNull
    public final TextView dialogContent;
    @NonNull
    public final TextView dialogTitle;
    @NonNull
    public final TextView no;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView yes;

    /**
     * Argument order follows the lookups in bind: the content and title views, then the noButton
     * view into no and the yesButton view into yes.
     */
    private PrivacyDialogProtocolSorryBinding(@NonNull RelativeLayout relativeLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = relativeLayout;
        this.dialogContent = textView;
        this.dialogTitle = textView2;
        this.no = textView3;
        this.yes = textView4;
    }

    @NonNull
    public static PrivacyDialogProtocolSorryBinding bind(@NonNull View view) {
        // i always holds the id of the lookup in progress, so the exception can report the one
        // that returned null. For example, if dialogTitle is missing, i is R.id.dialogTitle, the
        // nested ifs skip noButton and yesButton, and the message ends with that id's resource
        // name.
        int i = R.id.dialogContent;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.dialogTitle;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                i = R.id.noButton;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView3 != null) {
                    i = R.id.yesButton;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView4 != null) {
                        return new PrivacyDialogProtocolSorryBinding((RelativeLayout) view, textView, textView2, textView3, textView4);
                    }
                }
            }
        }
        throw new NullPointerException(StringDecoder.decode(new byte[0], new byte[0]).concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static PrivacyDialogProtocolSorryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static PrivacyDialogProtocolSorryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Not attached during inflation; addView below does that only when z is true, which then
        // needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.protocolSorryDialogLayout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
