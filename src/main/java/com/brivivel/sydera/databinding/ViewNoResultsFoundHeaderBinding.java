/*
 * Binds a no-results header made of a divider view and a message text inside a LinearLayout root.
 * inflate builds the layout, attaches it if asked, and passes the new root to bind. bind finds
 * both children, casts the root to LinearLayout, and throws if a child is absent.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class ViewNoResultsFoundHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final SCTextView message;

  private ViewNoResultsFoundHeaderBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull SCTextView message) {
    this.rootView = rootView;
    this.divider = divider;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoResultsFoundHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.message;
      SCTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new ViewNoResultsFoundHeaderBinding((LinearLayout) rootView, divider, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewNoResultsFoundHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout parameters for the new root but
    // leaves the adding to the caller's flag, so the view is added at most once.
    View root = inflater.inflate(R.layout.view_no_results_found_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root whether or not it was attached, so the binding's contents are
    // the same either way.
    return bind(root);
  }
}
