/*
 * Exposes the container and label of a PayPal payment button that is inflated straight into a
 * parent group. inflate attaches the layout's views to the parent and then binds the parent, so
 * getRoot gives the parent, not a view of this layout. bind looks up two IDs in order and throws,
 * naming the first missing one.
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

public final class PaymentButtonWithPaypalBinding implements ViewBinding {

  @NonNull
  public final LinearLayout container;

  /**
   * Holds the SCTextView found under R.id.paypalLabel.
   */
  @NonNull
  public final SCTextView textName;

  @NonNull
  private final View rootView;

  private PaymentButtonWithPaypalBinding(@NonNull View rootView, @NonNull LinearLayout container,
      @NonNull SCTextView textName) {
    this.rootView = rootView;
    this.container = container;
    this.textName = textName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentButtonWithPaypalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, with the message parent, since the binding root is the
    // parent itself.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are added to parent, so the following bind must search parent rather than
    // a separate inflated root.
    inflater.inflate(R.layout.payment_button_with_paypal, parent);
    return bind(parent);
  }

  @NonNull
  public static PaymentButtonWithPaypalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both views are missing the error names container3.
      id = R.id.container3;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.paypalLabel;
      SCTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      return new PaymentButtonWithPaypalBinding(rootView, container, textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
