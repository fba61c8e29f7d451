/*
 * Binds the fragment_me layout. The code either inflates the layout or takes a root that is
 * already inflated, looks up eight required child views by id, and exposes them as final fields
 * beside the FrameLayout root. Both inflate overloads end in bind, and bind is the only caller of
 * the private constructor, so every instance holds non-null views. Lookups run in a fixed order,
 * and the first missing id stops bind with a NullPointerException naming that resource.
 */
package com.zennerel.force.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aries.ui.view.radius.RadiusFrameLayout;
import com.zennerel.force.R;
import com.obrato.widget.CommonSettings;

public final class FragmentMeBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which fulfils the ViewBinding contract.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadiusFrameLayout adContainer;

  @NonNull
  public final LinearLayout layoutCremoteCont;

  @NonNull
  public final CommonSettings settings;

  @NonNull
  public final ImageView soundIv;

  @NonNull
  public final RelativeLayout soundRl;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView vibrateIv;

  @NonNull
  public final RelativeLayout vibrateRl;

  /**
   * Only reached from bind after every lookup has returned a view, so each argument is non-null.
   */
  private FragmentMeBinding(@NonNull FrameLayout rootView,
      @NonNull RadiusFrameLayout adContainer, @NonNull LinearLayout layoutCremoteCont,
      @NonNull CommonSettings settings, @NonNull ImageView soundIv,
      @NonNull RelativeLayout soundRl, @NonNull TextView tvTitle, @NonNull ImageView vibrateIv,
      @NonNull RelativeLayout vibrateRl) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.layoutCremoteCont = layoutCremoteCont;
    this.settings = settings;
    this.soundIv = soundIv;
    this.soundRl = soundRl;
    this.tvTitle = tvTitle;
    this.vibrateIv = vibrateIv;
    this.vibrateRl = vibrateRl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created detached, with no parent to build its layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the inflater never attaches the root and the parent only
    // supplies layout params. Attaching is done by the next step instead, so a true attachToParent
    // needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs whether or not the root was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Checks follow declaration order. For example, if both sound_iv and tv_title are missing, id
    // holds sound_iv when the block is left, so only that name is reported.
    missingId: {
      id = R.id.ad_container;
      RadiusFrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.layout_cremote_cont;
      LinearLayout layoutCremoteCont = ViewBindings.findChildViewById(rootView, id);
      if (layoutCremoteCont == null) {
        break missingId;
      }

      id = R.id.settings;
      CommonSettings settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.sound_iv;
      ImageView soundIv = ViewBindings.findChildViewById(rootView, id);
      if (soundIv == null) {
        break missingId;
      }

      id = R.id.sound_rl;
      RelativeLayout soundRl = ViewBindings.findChildViewById(rootView, id);
      if (soundRl == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vibrate_iv;
      ImageView vibrateIv = ViewBindings.findChildViewById(rootView, id);
      if (vibrateIv == null) {
        break missingId;
      }

      id = R.id.vibrate_rl;
      RelativeLayout vibrateRl = ViewBindings.findChildViewById(rootView, id);
      if (vibrateRl == null) {
        break missingId;
      }

      // The cast requires rootView to be a FrameLayout; any other view type throws
      // ClassCastException here.
      return new FragmentMeBinding((FrameLayout) rootView, adContainer, layoutCremoteCont, settings,
          soundIv, soundRl, tvTitle, vibrateIv, vibrateRl);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
