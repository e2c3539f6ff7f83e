/*
 * Gives typed access to the view_location_disable_header layout, a LinearLayout root with a
 * divider and a message text. inflate builds it unattached, adds it to parent when asked, and
 * passes the root to bind. bind finds fourthView and then footerDescriptionTextView, and throws
 * naming the first one not found.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class ViewLocationDisableHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * divider comes from fourthView and is typed as a plain View, so any view type with that id is
   * accepted.
   */
  @NonNull
  public final View divider;

  /**
   * messageText is read from footerDescriptionTextView, not from an id named messageText.
   */
  @NonNull
  public final SCTextView messageText;

  private ViewLocationDisableHeaderBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull SCTextView messageText) {
    this.rootView = rootView;
    this.divider = divider;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLocationDisableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the layout root rather than parent, so bind gets
    // the LinearLayout.
    View root = inflater.inflate(R.layout.view_location_disable_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLocationDisableHeaderBinding bind(@NonNull View rootView) {
    // id holds the lookup that failed when the block is left early.
    int id;
    // If fourthView is present but footerDescriptionTextView is not, id holds the latter at the
    // break and the message names it.
    missingId: {
      id = R.id.fourthView;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.footerDescriptionTextView;
      SCTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after both lookups succeed.
      return new ViewLocationDisableHeaderBinding((LinearLayout) rootView, divider, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
