/*
 * Binds a layout rooted in a FrameLayout that holds an ad container, four QMUI round linear
 * layouts and two TextViews. inflate passes the inflated root to bind, which resolves the seven
 * children in order and fails on the first missing one. The IDs for adContainer, dsRl, fsRl, jdhRl
 * and ktRl are the same ones FragmentHistoryBinding uses. Here, though, the four Rl views are
 * typed as QMUIRoundLinearLayout, so each class only fits a layout that declares those IDs with
 * its own view types.
 */
package com.zennerel.force.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aries.ui.view.radius.RadiusFrameLayout;
import com.zennerel.force.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadiusFrameLayout adContainer;

  /**
   * These four fields hold QMUIRoundLinearLayout views, not relative layouts.
   */
  @NonNull
  public final QMUIRoundLinearLayout dsRl;

  @NonNull
  public final QMUIRoundLinearLayout fsRl;

  @NonNull
  public final QMUIRoundLinearLayout jdhRl;

  @NonNull
  public final QMUIRoundLinearLayout ktRl;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvTitle;

  private FragmentHomeBinding(@NonNull FrameLayout rootView,
      @NonNull RadiusFrameLayout adContainer, @NonNull QMUIRoundLinearLayout dsRl,
      @NonNull QMUIRoundLinearLayout fsRl, @NonNull QMUIRoundLinearLayout jdhRl,
      @NonNull QMUIRoundLinearLayout ktRl, @NonNull TextView tvAppName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.dsRl = dsRl;
    this.fsRl = fsRl;
    this.jdhRl = jdhRl;
    this.ktRl = ktRl;
    this.tvAppName = tvAppName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. It is honoured by the addView below, which
    // keeps bind working on the inflated root.
    View root = inflater.inflate(R.layout.丨l丨Lili, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // On a break, id holds the last ID tried. For example, if the first five views exist but
    // R.id.ll1丨L does not, the message names that ID.
    missingId: {
      id = R.id.l丨;
      RadiusFrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.丨1L;
      QMUIRoundLinearLayout dsRl = ViewBindings.findChildViewById(rootView, id);
      if (dsRl == null) {
        break missingId;
      }

      id = R.id.lI1L1lIIL;
      QMUIRoundLinearLayout fsRl = ViewBindings.findChildViewById(rootView, id);
      if (fsRl == null) {
        break missingId;
      }

      id = R.id.I丨;
      QMUIRoundLinearLayout jdhRl = ViewBindings.findChildViewById(rootView, id);
      if (jdhRl == null) {
        break missingId;
      }

      id = R.id.lL1丨i丨丨丨;
      QMUIRoundLinearLayout ktRl = ViewBindings.findChildViewById(rootView, id);
      if (ktRl == null) {
        break missingId;
      }

      id = R.id.ll1丨L;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.L丨i丨丨1iIL;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast requires the root to be a
      // FrameLayout.
      return new FragmentHomeBinding((FrameLayout) rootView, adContainer, dsRl, fsRl, jdhRl, ktRl,
          tvAppName, tvTitle);
    }
    // The name is looked up only on failure, so a successful bind does no resource-name work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
