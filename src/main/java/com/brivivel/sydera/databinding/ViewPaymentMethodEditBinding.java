/*
 * Binds five child views, two images and three text views, under a ConstraintLayout root. The
 * one-argument inflate delegates to the three-argument one with no parent and no attaching. That
 * one inflates the layout, adds it to parent only when asked, and then calls bind. bind looks up
 * every child by id and either returns a complete binding or throws, naming the first absent id.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;

/**
 * Holds the views of view_payment_method_edit: a payment method row: card image, holder name, PAN, expiry note and delete button.
 */
public final class ViewPaymentMethodEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView cardholderName;

  @NonNull
  public final TextView pan;

  @NonNull
  public final TextView expiredTextView;

  @NonNull
  public final ImageView deleteButton;

  private ViewPaymentMethodEditBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cardImage, @NonNull TextView cardholderName, @NonNull TextView pan, @NonNull TextView expiredTextView, @NonNull ImageView deleteButton) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.cardholderName = cardholderName;
    this.pan = pan;
    this.expiredTextView = expiredTextView;
    this.deleteButton = deleteButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflated root gets no layout parameters from a parent, and false keeps
   * the attach step in the three-argument version from running.
   */
  @NonNull
  public static ViewPaymentMethodEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls addView on it.
   * With a parent, attaching happens here after inflation rather than inside the inflater.
   */
  @NonNull
  public static ViewPaymentMethodEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_payment_method_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentMethodEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run card image, cardholder name, pan, expiry text, delete button. The first null
    // result exits the block with id still set to it, and the remaining lookups are not attempted.
    missingId: {
      id = R.id.cardImage;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.cardholderName;
      TextView cardholderName = ViewBindings.findChildViewById(rootView, id);
      if (cardholderName == null) {
        break missingId;
      }

      id = R.id.pan;
      TextView pan = ViewBindings.findChildViewById(rootView, id);
      if (pan == null) {
        break missingId;
      }

      id = R.id.expiredTextView;
      TextView expiredTextView = ViewBindings.findChildViewById(rootView, id);
      if (expiredTextView == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException even
      // though all five children were found.
      return new ViewPaymentMethodEditBinding((ConstraintLayout) rootView, cardImage, cardholderName, pan, expiredTextView, deleteButton);
    }
    // For example, if the delete button is absent, id is R.id.deleteButton here and the message
    // ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
