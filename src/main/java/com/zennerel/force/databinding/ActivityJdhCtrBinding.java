/*
 * Wraps one inflated layout whose root is a FrameLayout and exposes its three ImageViews, two QMUI
 * round linear layouts and one TextView as typed final fields. Both inflate overloads build the
 * view tree and pass its root to bind, which looks up every child by ID in a fixed order and
 * throws on the first one that is absent. The constructor is private, so an instance exists only
 * after bind has found all six children.
 */
package com.zennerel.force.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennerel.force.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class ActivityJdhCtrBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final QMUIRoundLinearLayout layoutBack;

  @NonNull
  public final QMUIRoundLinearLayout layoutMenu;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this. It copies the references and does no checking of its own.
   */
  private ActivityJdhCtrBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView4,
      @NonNull ImageView imageView5, @NonNull ImageView imageView6,
      @NonNull QMUIRoundLinearLayout layoutBack, @NonNull QMUIRoundLinearLayout layoutMenu,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.layoutBack = layoutBack;
    this.layoutMenu = layoutMenu;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJdhCtrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJdhCtrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make it return the parent
    // instead of the inflated root that bind needs. The parent still supplies layout params, and
    // the view is added by hand below. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.li, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJdhCtrBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and reaching the throw with
    // id still set to the view just searched. For example, if the first two image views are found
    // but R.id.l丨L丨1 is not, the message names that third ID.
    missingId: {
      id = R.id.ll;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.丨lLlLi;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.l丨L丨1;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.IL1ilI丨l丨;
      QMUIRoundLinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.lI;
      QMUIRoundLinearLayout layoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenu == null) {
        break missingId;
      }

      id = R.id.IIi;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // If the inflated root is not a FrameLayout, this cast throws ClassCastException instead of
      // the missing-view error.
      return new ActivityJdhCtrBinding((FrameLayout) rootView, imageView4, imageView5, imageView6,
          layoutBack, layoutMenu, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
