/*
 * Gives typed access to a RelativeLayout root and three views inside it: a button, an error text
 * and a list. bind looks each one up by resource ID in a fixed order and builds the binding only
 * when every lookup succeeds. The first missing view ends the search with a NullPointerException
 * naming its ID. The container field is the root itself, not a separate child.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class AlertDisruptionsInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SCButton button;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final SCTextView errorText;

  @NonNull
  public final ListView listView;

  private AlertDisruptionsInfoBinding(@NonNull RelativeLayout rootView, @NonNull SCButton button,
      @NonNull RelativeLayout container, @NonNull SCTextView errorText, @NonNull ListView listView) {
    this.rootView = rootView;
    this.button = button;
    this.container = container;
    this.errorText = errorText;
    this.listView = listView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDisruptionsInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, the code below the block still knows
    // which ID failed.
    missingId: {
      id = R.id.button;
      SCButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.errorText;
      SCTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because ViewBindings.findChildViewById searches
      // only below the root. As a result container and getRoot() return the same object, and a
      // root of another type throws ClassCastException here.
      RelativeLayout container = (RelativeLayout) rootView;

      return new AlertDisruptionsInfoBinding((RelativeLayout) rootView, button, container,
          errorText, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
