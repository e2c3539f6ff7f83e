/*
 * Binds a ConstraintLayout root to three required children found by id, throwing with the resource
 * name of the first absent one; bind is the only way to build an instance.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentLastUpdatedInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LinearLayout read from R.id.subtitle_text; bind casts it, so a different view type under
   * that id throws ClassCastException.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final SCButton refreshButton;

  /**
   * Read from R.id.details_text.
   */
  @NonNull
  public final SCTextView textView;

  private FragmentLastUpdatedInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull SCButton refreshButton,
      @NonNull SCTextView textView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.refreshButton = refreshButton;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run subtitle_text, refreshButton, details_text; rootView must be a ConstraintLayout,
   * which the cast checks only once all three are found.
   */
  @NonNull
  public static FragmentLastUpdatedInfoBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.subtitle_text;
      LinearLayout containerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      SCButton refreshButton = (SCButton) ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.details_text;
      SCTextView textView = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when none of the three lookups returned null.
      return new FragmentLastUpdatedInfoBinding((ConstraintLayout) rootView, containerLayout,
          refreshButton, textView);
    }
    // id still holds the failing lookup's id, e.g. R.id.refreshButton if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
