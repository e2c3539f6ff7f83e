/*
 * Binds an already inflated view with a ConstraintLayout root, exposing a FrameLayout data
 * container and an ImageView icon. No inflate method exists, so callers pass the root to bind.
 * bind resolves both children and returns a binding, or throws a NullPointerException carrying the
 * resource name of the missing id.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;

public final class BottomSheetOxtubeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id bottom_sheet_data_container.
   */
  @NonNull
  public final FrameLayout bottomSheetDataContainer;

  @NonNull
  public final ImageView icon;

  private BottomSheetOxtubeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomSheetDataContainer, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.bottomSheetDataContainer = bottomSheetDataContainer;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetOxtubeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // bottomSheetDataContainer is checked before icon, so a missing bottomSheetDataContainer id is reported first.
      id = R.id.bottom_sheet_data_container;
      FrameLayout bottomSheetDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDataContainer == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new BottomSheetOxtubeBinding((ConstraintLayout) rootView, bottomSheetDataContainer, icon);
    }
    // This is reached only via break, with id set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
