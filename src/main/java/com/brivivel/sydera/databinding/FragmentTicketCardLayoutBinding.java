/*
 * Holds references to fifteen child views of a ConstraintLayout card: a button, two Barriers, six
 * ImageViews, four SCTextViews, a UnifiedProgressBar and a plain divider View. bind resolves all
 * fifteen by ID in field order. It fails on the first absent one with a NullPointerException
 * carrying that ID's resource name. There is no partial binding, so a returned instance has every
 * field set. Callers read the public fields directly and use getRoot for the card's root.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.UnifiedProgressBar;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class FragmentTicketCardLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final SCButton primaryButton;

  /**
   * Barrier is a ConstraintLayout helper view. It is required here just like a visible child, so a
   * missing barrier fails bind.
   */
  public final Barrier startBarrier;

  public final ImageView startIcon;

  public final Barrier endBarrier;

  public final SCTextView titleText;

  /**
   * Bound to the ID tryAgainButton and typed as ImageView, so that child must be an ImageView or
   * the assignment throws ClassCastException.
   */
  public final ImageView statusIcon;

  /**
   * Bound to the ID ticket_icon.
   */
  public final ImageView corporateLogoImageView;

  public final ImageView arrowIcon;

  public final ImageView checkIcon;

  public final SCTextView subtitleText;

  /**
   * Bound to progressBar4. The lookup requires that child to be a UnifiedProgressBar.
   */
  public final UnifiedProgressBar ticketProgressBar;

  public final ImageView footerIcon;

  public final SCTextView priceText;

  public final SCTextView dateText;

  /**
   * Typed as a plain View, so a widget of any class with ID divider10 satisfies the lookup.
   */
  public final View divider;

  private FragmentTicketCardLayoutBinding(ConstraintLayout rootView,
      SCButton primaryButton, Barrier startBarrier, ImageView startIcon,
      Barrier endBarrier, SCTextView titleText, ImageView statusIcon,
      ImageView corporateLogoImageView, ImageView arrowIcon, ImageView checkIcon,
      SCTextView subtitleText, UnifiedProgressBar ticketProgressBar,
      ImageView footerIcon, SCTextView priceText, SCTextView dateText,
      View divider) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.startBarrier = startBarrier;
    this.startIcon = startIcon;
    this.endBarrier = endBarrier;
    this.titleText = titleText;
    this.statusIcon = statusIcon;
    this.corporateLogoImageView = corporateLogoImageView;
    this.arrowIcon = arrowIcon;
    this.checkIcon = checkIcon;
    this.subtitleText = subtitleText;
    this.ticketProgressBar = ticketProgressBar;
    this.footerIcon = footerIcon;
    this.priceText = priceText;
    this.dateText = dateText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentTicketCardLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups follow field order. For example, if both checkIcon and divider10 are absent, the
      // break at checkIcon reports checkIcon and the later IDs are never searched.
      id = R.id.primaryButton3;
      SCButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.startBarrier;
      Barrier startBarrier = ViewBindings.findChildViewById(rootView, id);
      if (startBarrier == null) {
        break missingId;
      }

      id = R.id.start_icon;
      ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.endBarrier;
      Barrier endBarrier = ViewBindings.findChildViewById(rootView, id);
      if (endBarrier == null) {
        break missingId;
      }

      id = R.id.titleText12;
      SCTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The ID tryAgainButton feeds statusIcon. A maintainer renaming either side must keep this
      // pairing, because the field name does not reveal it.
      id = R.id.tryAgainButton;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.ticket_icon;
      ImageView corporateLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (corporateLogoImageView == null) {
        break missingId;
      }

      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.checkIcon;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      // seventhText, eighthText and details_text map to subtitleText, priceText and dateText
      // respectively.
      id = R.id.seventhText;
      SCTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.progressBar4;
      UnifiedProgressBar ticketProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (ticketProgressBar == null) {
        break missingId;
      }

      id = R.id.footerIcon;
      ImageView footerIcon = ViewBindings.findChildViewById(rootView, id);
      if (footerIcon == null) {
        break missingId;
      }

      id = R.id.eighthText;
      SCTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.details_text;
      SCTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.divider10;
      // Assigning to View means this lookup can fail only by returning null, never by a cast
      // error.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast here, after all fifteen checks pass, so a root that is not a
      // ConstraintLayout throws ClassCastException only once every child is found.
      return new FragmentTicketCardLayoutBinding((ConstraintLayout) rootView, primaryButton,
          startBarrier, startIcon, endBarrier, titleText, statusIcon, corporateLogoImageView, arrowIcon,
          checkIcon, subtitleText, ticketProgressBar, footerIcon, priceText, dateText, divider);
    }
    // Reached only through a break, with id holding the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
