/*
 * Exposes the container, card icon and label text of a card payment button whose layout is
 * inflated directly into a caller's parent group. inflate adds the layout's views to that parent
 * and then binds against the parent itself. As a result, lookups search the parent's descendants
 * and getRoot returns the parent. bind checks three IDs in order and throws, naming the first one
 * it cannot find.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class PaymentButtonWithCardBinding implements ViewBinding {

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final SCTextView textDescription;

  /**
   * Holds whatever view bind was given; after inflate, that is the parent group, not a view from
   * this layout.
   */
  @NonNull
  private final View rootView;

  private PaymentButtonWithCardBinding(@NonNull View rootView, @NonNull LinearLayout container,
      @NonNull ImageView cardIcon, @NonNull SCTextView textDescription) {
    this.rootView = rootView;
    this.container = container;
    this.cardIcon = cardIcon;
    this.textDescription = textDescription;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentButtonWithCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check, so that a null parent fails with the message parent before any inflation
    // happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a non-null root without an attach flag makes LayoutInflater attach the new views to
    // parent, which is why bind then searches parent.
    inflater.inflate(R.layout.payment_button_with_card, parent);
    return bind(parent);
  }

  @NonNull
  public static PaymentButtonWithCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so when several views are missing the error names container2.
      id = R.id.container2;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.card_icon;
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.cardLabel;
      SCTextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      return new PaymentButtonWithCardBinding(rootView, container, cardIcon, textDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
