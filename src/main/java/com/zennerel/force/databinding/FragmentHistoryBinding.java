/*
 * Binds a layout rooted in a FrameLayout that holds an ad container and four radius relative
 * layouts. inflate builds the tree and passes the root to bind. bind resolves the five children in
 * field order and throws NullPointerException naming the first missing ID; otherwise it returns an
 * immutable holder whose getRoot is that FrameLayout.
 */
package com.zennerel.force.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aries.ui.view.radius.RadiusFrameLayout;
import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.zennerel.force.R;

public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The ad container is a RadiusFrameLayout, while the other four children share the
   * RadiusRelativeLayout type.
   */
  @NonNull
  public final RadiusFrameLayout adContainer;

  @NonNull
  public final RadiusRelativeLayout dsRl;

  @NonNull
  public final RadiusRelativeLayout fsRl;

  @NonNull
  public final RadiusRelativeLayout jdhRl;

  @NonNull
  public final RadiusRelativeLayout ktRl;

  private FragmentHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull RadiusFrameLayout adContainer, @NonNull RadiusRelativeLayout dsRl,
      @NonNull RadiusRelativeLayout fsRl, @NonNull RadiusRelativeLayout jdhRl,
      @NonNull RadiusRelativeLayout ktRl) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.dsRl = dsRl;
    this.fsRl = fsRl;
    this.jdhRl = jdhRl;
    this.ktRl = ktRl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the new root rather than the parent, which bind
    // requires. The manual addView below honours attachToParent and needs a non-null parent when
    // the flag is true.
    View root = inflater.inflate(R.layout.丨iI1丨, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Labeled block: each null result breaks out before the return. Control therefore reaches the
    // throw only with id set to the ID of the failed lookup.
    missingId: {
      id = R.id.l丨;
      // The lookup walks the views below rootView. A view found under this ID that is not a
      // RadiusFrameLayout fails with ClassCastException, not with the missing-view error.
      RadiusFrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.丨1L;
      RadiusRelativeLayout dsRl = ViewBindings.findChildViewById(rootView, id);
      if (dsRl == null) {
        break missingId;
      }

      id = R.id.lI1L1lIIL;
      RadiusRelativeLayout fsRl = ViewBindings.findChildViewById(rootView, id);
      if (fsRl == null) {
        break missingId;
      }

      id = R.id.I丨;
      RadiusRelativeLayout jdhRl = ViewBindings.findChildViewById(rootView, id);
      if (jdhRl == null) {
        break missingId;
      }

      id = R.id.lL1丨i丨丨丨;
      RadiusRelativeLayout ktRl = ViewBindings.findChildViewById(rootView, id);
      if (ktRl == null) {
        break missingId;
      }

      return new FragmentHistoryBinding((FrameLayout) rootView, adContainer, dsRl, fsRl, jdhRl,
          ktRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
