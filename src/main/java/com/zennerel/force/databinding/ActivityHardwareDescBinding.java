/*
 * Wraps one inflated layout whose root is a LinearLayout, exposing a back ImageView, a
 * FrameLayout, a QMUIRadiusImageView and two TextViews as final fields. inflate builds the tree
 * and delegates to bind, which looks each view up by id and returns an instance only when all five
 * exist.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ActivityHardwareDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final QMUIRadiusImageView ivPreview;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShowInfo;

  private ActivityHardwareDescBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull FrameLayout frameContent, @NonNull QMUIRadiusImageView ivPreview,
      @NonNull TextView tvName, @NonNull TextView tvShowInfo) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.frameContent = frameContent;
    this.ivPreview = ivPreview;
    this.tvName = tvName;
    this.tvShowInfo = tvShowInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHardwareDescBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and the caller must add it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHardwareDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.丨丨l丨丨ll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHardwareDescBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup. A break exits with it holding the id of the first missing
    // view, so only that view is named in the exception.
    missingId: {
      id = R.id.丨i;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      // frameContent and tvName use the same id constants as in the fs control binding, so
      // changing either constant affects both bindings.
      id = R.id.i丨;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.I11I1LLLl;
      QMUIRadiusImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.IIi;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.ilLil;
      TextView tvShowInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvShowInfo == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityHardwareDescBinding((LinearLayout) rootView, backIv, frameContent,
          ivPreview, tvName, tvShowInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
