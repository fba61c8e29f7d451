/*
 * Binds the view_center_toast layout: a FrameLayout root wrapping one AppCompatTextView, msg.
 * Callers either inflate it, optionally attaching it to a parent, or bind a root they already
 * have. Every path ends in bind, which throws a NullPointerException naming msg if that view is
 * absent.
 */
package com.zennerel.force.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennerel.force.R;

public final class ViewCenterToastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Public and final, so callers set text on it directly for as long as the binding holds it.
   */
  @NonNull
  public final AppCompatTextView msg;

  private ViewCenterToastBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView msg) {
    this.rootView = rootView;
    this.msg = msg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCenterToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCenterToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that addView below controls attaching; a true attachToParent with a
    // null parent throws there.
    View root = inflater.inflate(R.layout.view_center_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCenterToastBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required child view if it is missing.
    int id;
    missingId: {
      id = R.id.msg;
      AppCompatTextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      // The cast needs rootView to be a FrameLayout, otherwise it throws ClassCastException.
      return new ViewCenterToastBinding((FrameLayout) rootView, msg);
    }
    // getResourceName gives the full resource name in package:id/msg form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
