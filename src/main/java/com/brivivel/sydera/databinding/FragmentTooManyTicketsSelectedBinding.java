/*
 * Binds a layout rooted in a LinearLayout that holds two SCButton views and an SCTextView title.
 * bind looks up the buttons and the title, reuses the root as container, and throws
 * NullPointerException naming the first ID it cannot find.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.appsflyer.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTooManyTicketsSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SCButton positiveButton;

  @NonNull
  public final SCButton goToBasketTextView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SCTextView title;

  private FragmentTooManyTicketsSelectedBinding(@NonNull LinearLayout rootView,
      @NonNull SCButton positiveButton, @NonNull SCButton goToBasketTextView,
      @NonNull LinearLayout container, @NonNull SCTextView title) {
    this.rootView = rootView;
    this.positiveButton = positiveButton;
    this.goToBasketTextView = goToBasketTextView;
    this.container = container;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTooManyTicketsSelectedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dividerView;
      // positiveButton is looked up under R.id.dividerView and goToBasketTextView under
      // R.id.negativeButton. The field names and the IDs differ, so match them to the layout by
      // these IDs.
      SCButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      SCButton goToBasketTextView = ViewBindings.findChildViewById(rootView, id);
      if (goToBasketTextView == null) {
        break missingId;
      }

      // container needs no lookup or null check because it is the root itself, so container and
      // getRoot() return the same object.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.title;
      SCTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentTooManyTicketsSelectedBinding((LinearLayout) rootView, positiveButton,
          goToBasketTextView, container, title);
    }
    // Reached only after a break. id then holds R.id.dividerView, R.id.negativeButton or
    // R.id.title, whichever lookup came back null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
