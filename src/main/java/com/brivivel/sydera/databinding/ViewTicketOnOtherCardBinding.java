/*
 * Binds the views of the view_ticket_on_other_card layout to typed fields. inflate creates the
 * layout and hands its root to bind. bind looks up each of the twelve child views by ID and passes
 * them, with the root cast to FrameLayout, to the private constructor. Callers that already hold
 * an inflated view can call bind directly. The fields are final and set once, so a binding keeps
 * pointing at the views found when bind ran.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.buy.ticketsviews.DottedLineView;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class ViewTicketOnOtherCardBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final SCButton primaryButton;

  @NonNull
  public final SCButton secondaryButton;

  @NonNull
  public final DottedLineView dottedLine;

  @NonNull
  public final SCTextView titleText;

  @NonNull
  public final SCTextView subtitleText;

  @NonNull
  public final SCButton actionButton;

  @NonNull
  public final SCTextView detailText;

  @NonNull
  public final SCTextView priceText;

  @NonNull
  public final ImageView iconImage;

  /**
   * Private, so instances come only from bind (directly or through inflate), after every child
   * view has been found non-null.
   */
  private ViewTicketOnOtherCardBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView topImage, @NonNull ImageView bottomImage, @NonNull SCButton primaryButton,
      @NonNull SCButton secondaryButton, @NonNull DottedLineView dottedLine,
      @NonNull SCTextView titleText, @NonNull SCTextView subtitleText,
      @NonNull SCButton actionButton, @NonNull SCTextView detailText,
      @NonNull SCTextView priceText, @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.topImage = topImage;
    this.bottomImage = bottomImage;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.dottedLine = dottedLine;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.detailText = detailText;
    this.priceText = priceText;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTicketOnOtherCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout's own root rather
    // than parent, while parent still supplies the layout parameters. The root is then added by
    // hand when attachToParent is true.
    View root = inflater.inflate(R.layout.view_ticket_on_other_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTicketOnOtherCardBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the first view that
    // was not found.
    int id;
    // Each lookup breaks out of this labelled block on a null result. Lookups run in field order
    // and stop at the first miss, so the IDs after a failed one are never searched.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.topImage;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.bottomImage;
      ImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      SCButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      SCButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.dottedLine;
      DottedLineView dottedLine = ViewBindings.findChildViewById(rootView, id);
      if (dottedLine == null) {
        break missingId;
      }

      id = R.id.titleText;
      SCTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      SCTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.actionButton;
      SCButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.detailText;
      SCTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.priceText;
      SCTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the given view tree is not a
      // FrameLayout.
      return new ViewTicketOnOtherCardBinding((FrameLayout) rootView, cardView, topImage,
          bottomImage, primaryButton, secondaryButton, dottedLine, titleText, subtitleText,
          actionButton, detailText, priceText, iconImage);
    }
    // Reached only after a break. getResourceName turns the numeric ID into its full
    // package:type/entry resource name for the message, so a missing iconImage is reported by its
    // qualified id/iconImage name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
