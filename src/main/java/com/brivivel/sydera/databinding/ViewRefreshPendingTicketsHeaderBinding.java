/*
 * Binds the children of a card-shaped header. bind finds four required children by id, treats the
 * card root itself as the banner and builds the binding through the private constructor. A missing
 * child ends in a NullPointerException naming its id. No inflate method is offered, so callers
 * must inflate the layout themselves.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewRefreshPendingTicketsHeaderBinding implements ViewBinding {
  private final CardView rootView;

  public final SCTextView title;

  public final SCButton actionButton;

  public final SCTextView subtitle;

  public final View divider;

  public final ImageView icon;

  /**
   * Same object as rootView; both come from the one cast in bind.
   */
  public final CardView banner;

  private ViewRefreshPendingTicketsHeaderBinding(CardView rootView, SCTextView title,
      SCButton actionButton, SCTextView subtitle, View divider, ImageView icon, CardView banner) {
    this.rootView = rootView;
    this.title = title;
    this.actionButton = actionButton;
    this.subtitle = subtitle;
    this.divider = divider;
    this.icon = icon;
    this.banner = banner;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * rootView must be a CardView. That cast happens only after every child is found, so a missing
   * child is reported before a wrong root type raises ClassCastException.
   */
  public static ViewRefreshPendingTicketsHeaderBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.title;
      SCTextView title = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.actionButton3;
      SCButton actionButton = (SCButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      SCTextView subtitle = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.divider5;
      // Kept as a plain View, so a view of any type with this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon5;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      CardView banner = (CardView) rootView;

      return new ViewRefreshPendingTicketsHeaderBinding(banner, title, actionButton, subtitle,
          divider, icon, banner);
    }
    // id still holds the id whose lookup returned null, e.g. R.id.subtitle if that child is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
