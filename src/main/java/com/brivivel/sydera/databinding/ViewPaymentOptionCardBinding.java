/*
 * Binds a payment option card: an inner card layout, a logo image, title and subtitle texts and a
 * secondary image button, all under a ConstraintLayout root. inflate creates the layout detached,
 * attaches it to parent if asked, and hands the new root to bind. bind finds the five children by
 * id, casts the root, and builds the binding through the private constructor.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class ViewPaymentOptionCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested inside the root, distinct from rootView, which is private and
   * reachable only through getRoot.
   */
  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final SCTextView cardTitle;

  @NonNull
  public final ImageView secondaryButtonImageView;

  @NonNull
  public final SCTextView cardSubtitle;

  private ViewPaymentOptionCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardLayout, @NonNull ImageView logoImageView,
      @NonNull SCTextView cardTitle, @NonNull ImageView secondaryButtonImageView,
      @NonNull SCTextView cardSubtitle) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.logoImageView = logoImageView;
    this.cardTitle = cardTitle;
    this.secondaryButtonImageView = secondaryButtonImageView;
    this.cardSubtitle = cardSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentOptionCardBinding bind(@NonNull View rootView) {
    int id;
    // Children are looked up in the order card layout, logo, title, secondary image, subtitle. A
    // null at any step breaks out with id naming that view, so the error below reports it.
    missingId: {
      id = R.id.card_layout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.logo_image_view;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.card_title;
      SCTextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.secondary_button_image_view;
      ImageView secondaryButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButtonImageView == null) {
        break missingId;
      }

      id = R.id.card_subtitle;
      SCTextView cardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (cardSubtitle == null) {
        break missingId;
      }

      return new ViewPaymentOptionCardBinding((ConstraintLayout) rootView, cardLayout, logoImageView,
          cardTitle, secondaryButtonImageView, cardSubtitle);
    }
    // Turns the integer id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewPaymentOptionCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; the attach flag, not the inflater, decides
    // whether the view joins parent.
    View root = inflater.inflate(R.layout.view_payment_option_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
