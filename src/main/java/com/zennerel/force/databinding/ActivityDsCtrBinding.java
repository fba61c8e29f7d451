/*
 * Wraps one inflated layout whose root is a FrameLayout and exposes seventeen of its child views
 * as final, non-null fields: image views, plain and QMUI round linear layouts, a QMUI round button
 * and a name TextView. inflate builds the view tree and passes its root to bind. bind finds every
 * view by id and builds the instance only when all are present; otherwise it throws, naming the
 * first one absent. The binding holds no state beyond these references, so it stays tied to the
 * view tree it was built from.
 */
package com.zennerel.force.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennerel.force.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class ActivityDsCtrBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final LinearLayout channelPlusLl;

  @NonNull
  public final LinearLayout channelReduceLl;

  @NonNull
  public final QMUIRoundButton confirmBtn;

  @NonNull
  public final LinearLayout downLl;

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
  public final LinearLayout leftLl;

  @NonNull
  public final LinearLayout rightLl;

  @NonNull
  public final QMUIRoundLinearLayout switchRl;

  @NonNull
  public final LinearLayout topLl;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final LinearLayout volumePlusLl;

  @NonNull
  public final LinearLayout volumeReduceLl;

  /**
   * Eight parameters share the LinearLayout type and three share QMUIRoundLinearLayout, so a
   * reordered argument list still compiles but binds the wrong views. The call at the end of bind
   * passes them in declaration order.
   */
  private ActivityDsCtrBinding(@NonNull FrameLayout rootView, @NonNull ImageView backIv,
      @NonNull LinearLayout channelPlusLl, @NonNull LinearLayout channelReduceLl,
      @NonNull QMUIRoundButton confirmBtn, @NonNull LinearLayout downLl,
      @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView imageView6,
      @NonNull QMUIRoundLinearLayout layoutBack, @NonNull QMUIRoundLinearLayout layoutMenu,
      @NonNull LinearLayout leftLl, @NonNull LinearLayout rightLl,
      @NonNull QMUIRoundLinearLayout switchRl, @NonNull LinearLayout topLl,
      @NonNull TextView tvName, @NonNull LinearLayout volumePlusLl,
      @NonNull LinearLayout volumeReduceLl) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.channelPlusLl = channelPlusLl;
    this.channelReduceLl = channelReduceLl;
    this.confirmBtn = confirmBtn;
    this.downLl = downLl;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.layoutBack = layoutBack;
    this.layoutMenu = layoutMenu;
    this.leftLl = leftLl;
    this.rightLl = rightLl;
    this.switchRl = switchRl;
    this.topLl = topLl;
    this.tvName = tvName;
    this.volumePlusLl = volumePlusLl;
    this.volumeReduceLl = volumeReduceLl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDsCtrBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent-derived layout params, so the caller must add
    // getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDsCtrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build the root's layout params
    // for that parent while still returning the root itself. The optional addView follows.
    View root = inflater.inflate(R.layout.丨i, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDsCtrBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its id first, so leaving the block by break carries the id of the first
    // view not found. Lookups follow field order and stop at that point.
    missingId: {
      // The same id constant backs backIv in three other bindings here, so a change to it in
      // resources touches all of them.
      id = R.id.丨i;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.丨LIIILIi;
      // The lookup is generic, so a view of another class under this id fails with
      // ClassCastException at this assignment rather than yielding null.
      LinearLayout channelPlusLl = ViewBindings.findChildViewById(rootView, id);
      if (channelPlusLl == null) {
        break missingId;
      }

      id = R.id.丨iI1丨;
      LinearLayout channelReduceLl = ViewBindings.findChildViewById(rootView, id);
      if (channelReduceLl == null) {
        break missingId;
      }

      id = R.id.丨l丨Lili;
      QMUIRoundButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.LanvaVio;
      LinearLayout downLl = ViewBindings.findChildViewById(rootView, id);
      if (downLl == null) {
        break missingId;
      }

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

      id = R.id.L丨Li丨l1;
      LinearLayout leftLl = ViewBindings.findChildViewById(rootView, id);
      if (leftLl == null) {
        break missingId;
      }

      id = R.id.l丨iIliL丨l;
      LinearLayout rightLl = ViewBindings.findChildViewById(rootView, id);
      if (rightLl == null) {
        break missingId;
      }

      id = R.id.丨iiLIL1;
      QMUIRoundLinearLayout switchRl = ViewBindings.findChildViewById(rootView, id);
      if (switchRl == null) {
        break missingId;
      }

      id = R.id.lI丨;
      LinearLayout topLl = ViewBindings.findChildViewById(rootView, id);
      if (topLl == null) {
        break missingId;
      }

      // This id constant is also tvName's in two other bindings here.
      id = R.id.IIi;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.iLl;
      LinearLayout volumePlusLl = ViewBindings.findChildViewById(rootView, id);
      if (volumePlusLl == null) {
        break missingId;
      }

      id = R.id.ILIiIiL丨l;
      LinearLayout volumeReduceLl = ViewBindings.findChildViewById(rootView, id);
      if (volumeReduceLl == null) {
        break missingId;
      }

      // Requires rootView to be a FrameLayout. The cast runs only after all seventeen children
      // were found.
      return new ActivityDsCtrBinding((FrameLayout) rootView, backIv, channelPlusLl,
          channelReduceLl, confirmBtn, downLl, imageView4, imageView5, imageView6, layoutBack,
          layoutMenu, leftLl, rightLl, switchRl, topLl, tvName, volumePlusLl, volumeReduceLl);
    }
    // getResourceName turns the numeric id into its package, type and entry name for the message.
    // It throws Resources.NotFoundException itself if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
