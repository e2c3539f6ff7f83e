/*
 * Creates and binds the my-tickets header row: a ConstraintLayout root with a LinearLayout
 * container, a TextView, an arrow ImageView and a divider View. The inflate overloads build the
 * view tree from list_view_my_tickets_header and hand the root to bind. bind looks up the four
 * children in order and throws on the first missing one, so each binding returned has all its
 * fields set.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;

/**
 * Holds the views of list_view_my_tickets_header: a my-tickets group header: its text, expand arrow and divider.
 */
public final class ListViewMyTicketsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final View headerDivider;

  private ListViewMyTicketsHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout headerContainer, @NonNull TextView headerTextView, @NonNull ImageView arrowImageView, @NonNull View headerDivider) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.headerTextView = headerTextView;
    this.arrowImageView = arrowImageView;
    this.headerDivider = headerDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewMyTicketsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must then add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewMyTicketsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent is used only to resolve layout params, and then
    // adds the root manually. This keeps root as the inflated layout's own view, which bind needs,
    // rather than the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.list_view_my_tickets_header, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewMyTicketsHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.headerContainer;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      // headerDivider is bound as a plain View, so any view type under this ID is accepted.
      id = R.id.headerDivider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      return new ListViewMyTicketsHeaderBinding((ConstraintLayout) rootView, headerContainer, headerTextView, arrowImageView, headerDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
