/*
 * Holds final, typed references to the views of the common_settings layout, whose root is a
 * LinearLayout, so callers can read fields instead of looking up ids. Either inflate overload
 * builds the layout and passes its root to bind, or bind can be called directly on a tree inflated
 * elsewhere. bind resolves the eight required children in a fixed order and constructs the holder
 * only when all are found. The first absent id stops the search with a NullPointerException that
 * names that resource.
 */
package com.obrato.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrato.widget.R;
import com.obrato.widget.SettingItem;

import StringCrypt.StringDecoder;

public final class CommonSettingsBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot with its concrete LinearLayout type, which bind gets by
   * casting the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six SettingItem fields come from item_channel, item_feedback, item_privacy, item_push,
   * item_service and item_version. None can be null after construction, because bind refuses to
   * construct otherwise.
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
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvAppName;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private CommonSettingsBinding(@NonNull LinearLayout rootView, @NonNull SettingItem itemChannel,
      @NonNull SettingItem itemFeedback, @NonNull SettingItem itemPrivacy,
      @NonNull SettingItem itemPush, @NonNull SettingItem itemService,
      @NonNull SettingItem itemVersion, @NonNull ImageView ivLogo, @NonNull TextView tvAppName) {
    this.rootView = rootView;
    this.itemChannel = itemChannel;
    this.itemFeedback = itemFeedback;
    this.itemPrivacy = itemPrivacy;
    this.itemPush = itemPush;
    this.itemService = itemService;
    this.itemVersion = itemVersion;
    this.ivLogo = ivLogo;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params for the root. Attaching
    // here would make inflate return the parent instead of the new root, so attaching is done by
    // addView below and bind always receives the inflated root.
    View root = inflater.inflate(R.layout.common_settings, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSettingsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so after a break it still holds the id whose lookup
    // failed. Each step assigns it before searching.
    int id;
    missingId: {
      id = R.id.item_channel;
      SettingItem itemChannel = ViewBindings.findChildViewById(rootView, id);
      if (itemChannel == null) {
        break missingId;
      }

      id = R.id.item_feedback;
      SettingItem itemFeedback = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedback == null) {
        break missingId;
      }

      id = R.id.item_privacy;
      SettingItem itemPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivacy == null) {
        break missingId;
      }

      id = R.id.item_push;
      SettingItem itemPush = ViewBindings.findChildViewById(rootView, id);
      if (itemPush == null) {
        break missingId;
      }

      id = R.id.item_service;
      SettingItem itemService = ViewBindings.findChildViewById(rootView, id);
      if (itemService == null) {
        break missingId;
      }

      id = R.id.item_version;
      SettingItem itemVersion = ViewBindings.findChildViewById(rootView, id);
      if (itemVersion == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout. Any other root type fails here with
      // ClassCastException rather than in the null checks.
      return new CommonSettingsBinding((LinearLayout) rootView, itemChannel, itemFeedback,
          itemPrivacy, itemPush, itemService, itemVersion, ivLogo, tvAppName);
    }
    // Reached only through a break. The numeric id is turned into its resource name and appended
    // to the decoded prefix. Because the lookups run in order, the message names the first missing
    // view; for example, if item_privacy is absent, item_push and later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
        new byte[]{}).concat(missingId));
  }
}
