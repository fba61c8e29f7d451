/*
 * Wraps one inflated layout whose ConstraintLayout root holds ten required child views, including
 * a FrameLayout content container, a nested ConstraintLayout, a QMUI round button and a QMUI round
 * linear layout. Both inflate methods end in bind. bind resolves every view by id and either
 * returns a fully populated instance or throws, naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennerel.force.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class ActivityFsCtrBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which keeps its ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ConstraintLayout layoutImgCont;

  @NonNull
  public final LinearLayout plusLl;

  @NonNull
  public final LinearLayout reduceLl;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final QMUIRoundButton shakeBtn;

  @NonNull
  public final QMUIRoundLinearLayout switchBtn;

  @NonNull
  public final TextView tvName;

  private ActivityFsCtrBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull FrameLayout frameContent, @NonNull ImageView imageView3,
      @NonNull ConstraintLayout layoutImgCont, @NonNull LinearLayout plusLl,
      @NonNull LinearLayout reduceLl, @NonNull RelativeLayout relativeLayout2,
      @NonNull QMUIRoundButton shakeBtn, @NonNull QMUIRoundLinearLayout switchBtn,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.frameContent = frameContent;
    this.imageView3 = imageView3;
    this.layoutImgCont = layoutImgCont;
    this.plusLl = plusLl;
    this.reduceLl = reduceLl;
    this.relativeLayout2 = relativeLayout2;
    this.shakeBtn = shakeBtn;
    this.switchBtn = switchBtn;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFsCtrBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is not attached, and its layout attributes have no parent to be resolved against,
    // so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFsCtrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attach stays false so the inflater returns this
    // layout's root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.iLlI丨1丨丨, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFsCtrBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids are recorded before each lookup so the failure path below knows which view was absent.
    // The first missing view in field order ends the search.
    missingId: {
      id = R.id.丨i;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.i丨;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.Ll;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      // findChildViewById searches below rootView only, so this nested layout must be a descendant
      // rather than the root itself, even though both are ConstraintLayouts.
      id = R.id.I丨1丨;
      ConstraintLayout layoutImgCont = ViewBindings.findChildViewById(rootView, id);
      if (layoutImgCont == null) {
        break missingId;
      }

      id = R.id.I1ll1i;
      LinearLayout plusLl = ViewBindings.findChildViewById(rootView, id);
      if (plusLl == null) {
        break missingId;
      }

      id = R.id.LLLI;
      LinearLayout reduceLl = ViewBindings.findChildViewById(rootView, id);
      if (reduceLl == null) {
        break missingId;
      }

      id = R.id.LiIiLl丨;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.llIiil1L1;
      QMUIRoundButton shakeBtn = ViewBindings.findChildViewById(rootView, id);
      if (shakeBtn == null) {
        break missingId;
      }

      id = R.id.I1L;
      QMUIRoundLinearLayout switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.IIi;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException here, after all
      // ten lookups have succeeded.
      return new ActivityFsCtrBinding((ConstraintLayout) rootView, backIv, frameContent, imageView3,
          layoutImgCont, plusLl, reduceLl, relativeLayout2, shakeBtn, switchBtn, tvName);
    }
    // Reached only by a break, with id still naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
