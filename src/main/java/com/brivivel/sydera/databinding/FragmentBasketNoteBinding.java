/*
 * Turns an inflated fragment_basket_note layout into one object that holds typed references to its
 * nine child views, which the screen code then reads directly. Either inflate overload inflates
 * the layout and passes the root to bind, or a caller passes an already inflated root to bind
 * itself. bind looks up each child by ID in a fixed order and throws on the first missing one. The
 * root must be a ConstraintLayout, because bind casts it when it builds the object, and every
 * field is final, so the references never change after construction.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;

/**
 * Holds the views of fragment_basket_note: the basket note: the QR and non-QR ticket notes and the confirm and close buttons.
 */
public final class FragmentBasketNoteBinding implements ViewBinding {
  /**
   * Returned by getRoot; every public field is a descendant that bind found under this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout qrTicketLayout;

  @NonNull
  public final TextView qrTicketTitleText;

  @NonNull
  public final TextView multipleQrTicketText;

  @NonNull
  public final View separator;

  @NonNull
  public final LinearLayout nonQrTicketLayout;

  @NonNull
  public final TextView nonQrTicketTitleText;

  @NonNull
  public final TextView multipleNonQrTicketText;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private FragmentBasketNoteBinding(@NonNull ConstraintLayout rootView, @NonNull Button confirmButton, @NonNull ImageView closeButton, @NonNull LinearLayout qrTicketLayout, @NonNull TextView qrTicketTitleText, @NonNull TextView multipleQrTicketText, @NonNull View separator, @NonNull LinearLayout nonQrTicketLayout, @NonNull TextView nonQrTicketTitleText, @NonNull TextView multipleNonQrTicketText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.closeButton = closeButton;
    this.qrTicketLayout = qrTicketLayout;
    this.qrTicketTitleText = qrTicketTitleText;
    this.multipleQrTicketText = multipleQrTicketText;
    this.separator = separator;
    this.nonQrTicketLayout = nonQrTicketLayout;
    this.nonQrTicketTitleText = nonQrTicketTitleText;
    this.multipleNonQrTicketText = multipleNonQrTicketText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * unattached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentBasketNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBasketNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout root rather
    // than the parent, while a non-null parent still supplies layout params; the addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.fragment_basket_note, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view of the wrong class under an ID throws ClassCastException at its assignment. A root that
   * is not a ConstraintLayout fails only at the final cast, after every child has been found.
   */
  @NonNull
  public static FragmentBasketNoteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before the lookup, and a null result breaks out of this block,
    // so id still names the missing view. For example, with confirmButton and closeButton present
    // but qrTicketLayout absent, the break leaves id at R.id.qrTicketLayout and the later lookups
    // never run.
    missingId: {
      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.qrTicketLayout;
      LinearLayout qrTicketLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrTicketLayout == null) {
        break missingId;
      }

      id = R.id.qrTicketTitleText;
      TextView qrTicketTitleText = ViewBindings.findChildViewById(rootView, id);
      if (qrTicketTitleText == null) {
        break missingId;
      }

      id = R.id.multipleQrTicketText;
      TextView multipleQrTicketText = ViewBindings.findChildViewById(rootView, id);
      if (multipleQrTicketText == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.nonQrTicketLayout;
      LinearLayout nonQrTicketLayout = ViewBindings.findChildViewById(rootView, id);
      if (nonQrTicketLayout == null) {
        break missingId;
      }

      id = R.id.nonQrTicketTitleText;
      TextView nonQrTicketTitleText = ViewBindings.findChildViewById(rootView, id);
      if (nonQrTicketTitleText == null) {
        break missingId;
      }

      id = R.id.multipleNonQrTicketText;
      TextView multipleNonQrTicketText = ViewBindings.findChildViewById(rootView, id);
      if (multipleNonQrTicketText == null) {
        break missingId;
      }

      return new FragmentBasketNoteBinding((ConstraintLayout) rootView, confirmButton, closeButton, qrTicketLayout, qrTicketTitleText, multipleQrTicketText, separator, nonQrTicketLayout, nonQrTicketTitleText, multipleNonQrTicketText);
    }
    // Reached only through a break; getResourceName turns the stored ID into a package:type/entry
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
