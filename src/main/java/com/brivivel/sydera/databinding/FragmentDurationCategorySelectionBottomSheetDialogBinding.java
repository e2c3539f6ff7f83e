/*
 * Holds typed references to a LinearLayout-rooted bottom sheet with a button and a duration
 * selection view. The static bind method finds both beneath the given root and throws naming the
 * first one it cannot find. Otherwise it passes them and the root, cast twice, to the private
 * constructor. contentLayout is the root itself, so it and getRoot are the same object.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.picker.durationcategory.DurationSelectionView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDurationCategorySelectionBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SCButton button;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final DurationSelectionView selectionView;

  /**
   * The constructor receives the root twice, as rootView and as contentLayout.
   */
  private FragmentDurationCategorySelectionBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull SCButton button, @NonNull DurationSelectionView selectionView,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.button = button;
    this.selectionView = selectionView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDurationCategorySelectionBottomSheetDialogBinding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      SCButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The selection view must be a DurationSelectionView; it is assigned without a check, so a
      // view of another type under this id would fail at runtime.
      id = R.id.selectionView;
      DurationSelectionView selectionView = ViewBindings.findChildViewById(rootView, id);
      if (selectionView == null) {
        break missingId;
      }

      // Runs only after both lookups succeed; a root of another type throws ClassCastException
      // here, not the missing-view error.
      LinearLayout contentLayout = (LinearLayout) rootView;

      return new FragmentDurationCategorySelectionBottomSheetDialogBinding(
          (LinearLayout) rootView, button, selectionView, contentLayout);
    }
    // Reached only through a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
