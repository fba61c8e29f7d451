/*
 * Wraps a layout whose root is a ScrollView and exposes nineteen child views as typed final
 * fields: four round buttons, six images, six texts, two linear layouts and one round relative
 * layout. inflate builds the tree and hands its root to bind. bind looks up the views in the order
 * the fields are declared, stops at the first one that is missing and reports its resource name.
 * Because the constructor is private, every instance comes from bind with all nineteen children
 * found.
 */
package com.zennerel.force.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennerel.force.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

public final class ActivityKtCtrBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView backIv;

  /**
   * bdBtn, levelBtn, modeBtn and timerBtn are the four QMUIRoundButton fields. The bd, level and
   * mode groups each pair their button with an ImageView and a TextView of the same prefix.
   */
  @NonNull
  public final QMUIRoundButton bdBtn;

  @NonNull
  public final ImageView bdIv;

  @NonNull
  public final TextView bdTv;

  @NonNull
  public final ImageView ivIconTimer;

  @NonNull
  public final ImageView ivTemp;

  @NonNull
  public final QMUIRoundButton levelBtn;

  @NonNull
  public final ImageView levelIv;

  @NonNull
  public final TextView levelTv;

  @NonNull
  public final QMUIRoundButton modeBtn;

  @NonNull
  public final ImageView modeIv;

  @NonNull
  public final TextView modeTv;

  @NonNull
  public final LinearLayout plusLl;

  @NonNull
  public final LinearLayout reduceLl;

  /**
   * This field is a QMUIRoundRelativeLayout, not a button class. Like plusLl and reduceLl, it is a
   * container view.
   */
  @NonNull
  public final QMUIRoundRelativeLayout switchBtn;

  @NonNull
  public final TextView tempTv;

  @NonNull
  public final QMUIRoundButton timerBtn;

  @NonNull
  public final TextView timerTv;

  @NonNull
  public final TextView tvName;

  /**
   * Takes the root plus the nineteen children in the same order bind finds them, and stores them
   * without checks.
   */
  private ActivityKtCtrBinding(@NonNull ScrollView rootView, @NonNull ImageView backIv,
      @NonNull QMUIRoundButton bdBtn, @NonNull ImageView bdIv, @NonNull TextView bdTv,
      @NonNull ImageView ivIconTimer, @NonNull ImageView ivTemp, @NonNull QMUIRoundButton levelBtn,
      @NonNull ImageView levelIv, @NonNull TextView levelTv, @NonNull QMUIRoundButton modeBtn,
      @NonNull ImageView modeIv, @NonNull TextView modeTv, @NonNull LinearLayout plusLl,
      @NonNull LinearLayout reduceLl, @NonNull QMUIRoundRelativeLayout switchBtn,
      @NonNull TextView tempTv, @NonNull QMUIRoundButton timerBtn, @NonNull TextView timerTv,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.bdBtn = bdBtn;
    this.bdIv = bdIv;
    this.bdTv = bdTv;
    this.ivIconTimer = ivIconTimer;
    this.ivTemp = ivTemp;
    this.levelBtn = levelBtn;
    this.levelIv = levelIv;
    this.levelTv = levelTv;
    this.modeBtn = modeBtn;
    this.modeIv = modeIv;
    this.modeTv = modeTv;
    this.plusLl = plusLl;
    this.reduceLl = reduceLl;
    this.switchBtn = switchBtn;
    this.tempTv = tempTv;
    this.timerBtn = timerBtn;
    this.timerTv = timerTv;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKtCtrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKtCtrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. If it attached, inflate would return the parent rather
    // than the new root that bind expects. The parent, when given, only lends layout params, and
    // the addView below honours attachToParent; a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.i1LII, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKtCtrBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // A break from any lookup below jumps over the constructor call to the throw. At that point id
    // holds the ID of the view that was not found, so later views are never searched.
    missingId: {
      id = R.id.丨i;
      // findChildViewById is generic, so the assignment target fixes the type. A view that exists
      // under this ID but is not an ImageView throws ClassCastException here instead of reaching
      // the missing-view path.
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.iLlI丨1丨丨;
      QMUIRoundButton bdBtn = ViewBindings.findChildViewById(rootView, id);
      if (bdBtn == null) {
        break missingId;
      }

      id = R.id.丨丨l丨丨ll;
      ImageView bdIv = ViewBindings.findChildViewById(rootView, id);
      if (bdIv == null) {
        break missingId;
      }

      id = R.id.ii丨Iill;
      TextView bdTv = ViewBindings.findChildViewById(rootView, id);
      if (bdTv == null) {
        break missingId;
      }

      id = R.id.丨丨il1I1I;
      ImageView ivIconTimer = ViewBindings.findChildViewById(rootView, id);
      if (ivIconTimer == null) {
        break missingId;
      }

      id = R.id.I1;
      ImageView ivTemp = ViewBindings.findChildViewById(rootView, id);
      if (ivTemp == null) {
        break missingId;
      }

      id = R.id.i丨l;
      QMUIRoundButton levelBtn = ViewBindings.findChildViewById(rootView, id);
      if (levelBtn == null) {
        break missingId;
      }

      id = R.id.IIlI丨I;
      ImageView levelIv = ViewBindings.findChildViewById(rootView, id);
      if (levelIv == null) {
        break missingId;
      }

      id = R.id.i丨LLi1i丨1;
      TextView levelTv = ViewBindings.findChildViewById(rootView, id);
      if (levelTv == null) {
        break missingId;
      }

      id = R.id.l丨Ii丨;
      QMUIRoundButton modeBtn = ViewBindings.findChildViewById(rootView, id);
      if (modeBtn == null) {
        break missingId;
      }

      id = R.id.iLI1IIl;
      ImageView modeIv = ViewBindings.findChildViewById(rootView, id);
      if (modeIv == null) {
        break missingId;
      }

      id = R.id.lIiL;
      TextView modeTv = ViewBindings.findChildViewById(rootView, id);
      if (modeTv == null) {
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

      id = R.id.I1L;
      QMUIRoundRelativeLayout switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.ll丨1丨丨LLi;
      TextView tempTv = ViewBindings.findChildViewById(rootView, id);
      if (tempTv == null) {
        break missingId;
      }

      id = R.id.iII;
      QMUIRoundButton timerBtn = ViewBindings.findChildViewById(rootView, id);
      if (timerBtn == null) {
        break missingId;
      }

      id = R.id.I1111Il;
      TextView timerTv = ViewBindings.findChildViewById(rootView, id);
      if (timerTv == null) {
        break missingId;
      }

      // This is the last lookup and uses the same ID, R.id.IIi, as the tvName field of
      // ActivityJdhCtrBinding.
      id = R.id.IIi;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed. The cast requires the layout root to be a
      // ScrollView.
      return new ActivityKtCtrBinding((ScrollView) rootView, backIv, bdBtn, bdIv, bdTv,
          ivIconTimer, ivTemp, levelBtn, levelIv, levelTv, modeBtn, modeIv, modeTv, plusLl,
          reduceLl, switchBtn, tempTv, timerBtn, timerTv, tvName);
    }
    // getResourceName turns the int ID into its package:type/entry name, so the message identifies
    // the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
