/*
 * Holds typed references to eight child views of a logged-out tickets screen (two buttons, four
 * text views and two linear layouts) under a ConstraintLayout root. The static bind method is the
 * only way to build it: it finds each child by resource id and hands all of them to the private
 * constructor. Every field is final, so the references never change after binding.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class ViewMyTicketsLoggedOutBinding implements ViewBinding {
  @NonNull
  public final SCButton primaryButton;

  @NonNull
  public final SCTextView heading;

  @NonNull
  public final SCTextView subheading;

  @NonNull
  public final SCTextView detailText;

  @NonNull
  public final SCButton secondaryButton;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final SCTextView title;

  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private ViewMyTicketsLoggedOutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SCButton primaryButton, @NonNull SCTextView heading, @NonNull SCTextView subheading,
      @NonNull SCTextView detailText, @NonNull SCButton secondaryButton,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
      @NonNull SCTextView title) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.heading = heading;
    this.subheading = subheading;
    this.detailText = detailText;
    this.secondaryButton = secondaryButton;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the children in a fixed order, primary button first and title last. It returns a
   * binding only when all eight lookups are non-null and throws otherwise, so a caller never gets
   * a binding with a null field.
   */
  @NonNull
  public static ViewMyTicketsLoggedOutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below while id
    // still holds the id that failed. For example, if the heading is absent, id is R.id.heading
    // when the break runs, and the lookups after it are skipped.
    missingId: {
      id = R.id.primary_button;
      SCButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.heading;
      SCTextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.subheading;
      SCTextView subheading = ViewBindings.findChildViewById(rootView, id);
      if (subheading == null) {
        break missingId;
      }

      id = R.id.detail_text;
      SCTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      SCButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.first_layout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.second_layout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.title;
      SCTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a ConstraintLayout; a root of any other type throws
      // ClassCastException here even when every child was found.
      return new ViewMyTicketsLoggedOutBinding((ConstraintLayout) rootView, primaryButton, heading,
          subheading, detailText, secondaryButton, firstLayout, secondLayout, title);
    }
    // Reached only through a break. The failing id's resource name goes into the exception
    // message, so the error names the absent view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
