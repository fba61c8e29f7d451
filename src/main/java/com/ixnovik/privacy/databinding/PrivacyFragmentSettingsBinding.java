/*
 * Binds the settings fragment layout: a NestedScrollView root holding an ad FrameLayout, a
 * LinearLayout and six SettingItem rows for channel, feedback, privacy, push, service and version.
 * bind resolves all eight children by id one after another and constructs the binding only if none
 * is missing; otherwise it throws with the missing id's name. The inflate methods create the view
 * tree and delegate to bind, so every one of these ids must be present in the inflated layout.
 */
package com.ixnovik.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrato.widget.SettingItem;
import com.ixnovik.privacy.R;

import StringCrypt.StringDecoder;

public final class PrivacyFragmentSettingsBinding implements ViewBinding {
    /**
     * Found under the adContainer id; bind fails if that child is absent.
     */
    @NonNull
    public final FrameLayout adContainer;
    /**
     * Each SettingItem field takes the id with the words swapped, such as itemChannel from
     * channelItem. All six views must be SettingItem instances, or the casts in bind throw.
     */
    @NonNull
    public final SettingItem itemChannel;
    @NonNull
    public final SettingItem itemFeedback;
    @NonNull
    public final SettingItem itemPrivacy;
    @NonNull
    public final SettingItem itemPush;
    @NonNull
    public final SettingItem itemService;
    @NonNull
    public final SettingItem itemVersion;
    @NonNull
    public final LinearLayout ll;
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Parameters follow bind's lookup order, which is also the order the fields are assigned:
     * adContainer, the six items from channel to version, then ll.
     */
    private PrivacyFragmentSettingsBinding(@NonNull NestedScrollView nestedScrollView, @NonNull FrameLayout frameLayout, @NonNull SettingItem settingItem, @NonNull SettingItem settingItem2, @NonNull SettingItem settingItem3, @NonNull SettingItem settingItem4, @NonNull SettingItem settingItem5, @NonNull SettingItem settingItem6, @NonNull LinearLayout linearLayout) {
        this.rootView = nestedScrollView;
        this.adContainer = frameLayout;
        this.itemChannel = settingItem;
        this.itemFeedback = settingItem2;
        this.itemPrivacy = settingItem3;
        this.itemPush = settingItem4;
        this.itemService = settingItem5;
        this.itemVersion = settingItem6;
        this.ll = linearLayout;
    }

    @NonNull
    public static PrivacyFragmentSettingsBinding bind(@NonNull View view) {
        // i is updated before every lookup, so it names the child whose search failed. For
        // example, if pushItem is missing, adContainer through privacyItem have already been
        // found, i equals R.id.pushItem, the serviceItem, versionItem and ll lookups never run,
        // and the exception message ends with pushItem's resource name.
        int i = R.id.adContainer;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (frameLayout != null) {
            i = R.id.channelItem;
            SettingItem settingItem = (SettingItem) ViewBindings.findChildViewById(view, i);
            if (settingItem != null) {
                i = R.id.feedbackItem;
                SettingItem settingItem2 = (SettingItem) ViewBindings.findChildViewById(view, i);
                if (settingItem2 != null) {
                    i = R.id.privacyItem;
                    SettingItem settingItem3 = (SettingItem) ViewBindings.findChildViewById(view, i);
                    if (settingItem3 != null) {
                        i = R.id.pushItem;
                        SettingItem settingItem4 = (SettingItem) ViewBindings.findChildViewById(view, i);
                        if (settingItem4 != null) {
                            i = R.id.serviceItem;
                            SettingItem settingItem5 = (SettingItem) ViewBindings.findChildViewById(view, i);
                            if (settingItem5 != null) {
                                i = R.id.versionItem;
                                SettingItem settingItem6 = (SettingItem) ViewBindings.findChildViewById(view, i);
                                if (settingItem6 != null) {
                                    i = R.id.ll;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                    if (linearLayout != null) {
                                        // Reached only when all eight lookups returned views; the
                                        // root itself is cast to NestedScrollView here, so a root
                                        // of another type throws.
                                        return new PrivacyFragmentSettingsBinding((NestedScrollView) view, frameLayout, settingItem, settingItem2, settingItem3, settingItem4, settingItem5, settingItem6, linearLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(StringDecoder.decode(new byte[0], new byte[0]).concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static PrivacyFragmentSettingsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static PrivacyFragmentSettingsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The layout is inflated unattached; when z is true it is added to viewGroup, so a null
        // parent with z true throws NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.settingsFragmentLayout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public NestedScrollView getRoot() {
        return this.rootView;
    }
}
