/*
 * Binds a LinearLayout-rooted layout to typed fields. bind finds eight child views by id in a
 * fixed order, then passes them with the root, cast to LinearLayout, to the private constructor. A
 * missing view ends the lookups at once and raises a NullPointerException naming its id, so each
 * field of an instance bind returns is non-null.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class ScreenTicketsTermsAndConditionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SCTextView descriptionText;

  @NonNull
  public final View divider;

  @NonNull
  public final SCTextView headingText;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final SCTextView firstLinkText;

  @NonNull
  public final SCTextView secondLinkText;

  @NonNull
  public final SCTextView thirdLinkText;

  /**
   * Private and store-only; it checks nothing, so the NonNull marks on the fields depend on bind's
   * null checks having run first.
   */
  private ScreenTicketsTermsAndConditionsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull SCTextView descriptionText, @NonNull View divider,
      @NonNull SCTextView headingText, @NonNull LinearLayout contentContainer,
      @NonNull SCTextView firstLinkText, @NonNull SCTextView secondLinkText,
      @NonNull SCTextView thirdLinkText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.descriptionText = descriptionText;
    this.divider = divider;
    this.headingText = headingText;
    this.contentContainer = contentContainer;
    this.firstLinkText = firstLinkText;
    this.secondLinkText = secondLinkText;
    this.thirdLinkText = thirdLinkText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenTicketsTermsAndConditionsBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it still holds the id of the view that
    // was not found.
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = R.id.imageView;
      // findChildViewById returns null when no view under rootView carries the id; a view of
      // another type under it throws ClassCastException at this assignment instead.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      SCTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.divider4;
      // divider is typed as plain View, so any view under divider4 is accepted; only its absence
      // fails.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.heading_text;
      SCTextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.firstLinkText;
      SCTextView firstLinkText = ViewBindings.findChildViewById(rootView, id);
      if (firstLinkText == null) {
        break missingId;
      }

      id = R.id.second_link_text;
      SCTextView secondLinkText = ViewBindings.findChildViewById(rootView, id);
      if (secondLinkText == null) {
        break missingId;
      }

      id = R.id.title;
      // thirdLinkText is read from the id title; the id, not the field name, picks the view, and
      // that view must be an SCTextView.
      SCTextView thirdLinkText = ViewBindings.findChildViewById(rootView, id);
      if (thirdLinkText == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ScreenTicketsTermsAndConditionsBinding((LinearLayout) rootView, imageView,
          descriptionText, divider, headingText, contentContainer, firstLinkText, secondLinkText,
          thirdLinkText);
    }
    // getResourceName gives the package:type/entry form of the id; only the first absent id in
    // lookup order appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
