/*
 * Wraps the single PayButton of a Google Pay payment layout that is inflated straight into a
 * parent group. inflate attaches the layout to the parent and binds against that parent, so
 * getRoot returns the parent. bind throws a NullPointerException naming R.id.payButton when no
 * descendant has that ID.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.wallet.button.PayButton;
import com.brivivel.sydera.R;

public final class PaymentButtonWithGooglePayBinding implements ViewBinding {

  @NonNull
  public final PayButton payButton;

  @NonNull
  private final View rootView;

  private PaymentButtonWithGooglePayBinding(@NonNull View rootView, @NonNull PayButton payButton) {
    this.rootView = rootView;
    this.payButton = payButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentButtonWithGooglePayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflation, because the parent is also the root that gets bound.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views join parent's children, so binding parent afterwards finds payButton
    // among them.
    inflater.inflate(R.layout.payment_button_with_google_pay, parent);
    return bind(parent);
  }

  @NonNull
  public static PaymentButtonWithGooglePayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.payButton;
      // Returns null when no descendant carries the ID, which routes to the throw after the block.
      PayButton payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      return new PaymentButtonWithGooglePayBinding(rootView, payButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
