/*
 * Binds the views of a QR ticket activation screen whose ConstraintLayout root is also exposed as
 * contentLayout, along with three buttons and five text views. bind looks up the children in a
 * fixed order and throws an exception naming the first id not found. The numbered field names do
 * not follow the layout ids, so changes to the layout must be checked against the lookups in bind.
 */
package com.brivivel.sydera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class FragmentActivateQrTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SCButton firstButton;

  @NonNull
  public final SCTextView fourthText;

  @NonNull
  public final SCButton secondButton;

  @NonNull
  public final SCTextView codeTextView;

  /**
   * Holds the same object as rootView, because bind takes it from the root by cast rather than by
   * lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SCTextView expirationDateTextView;

  @NonNull
  public final SCTextView fifthText;

  @NonNull
  public final SCButton thirdButton;

  @NonNull
  public final SCTextView activationDateTextView;

  private FragmentActivateQrTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull SCButton firstButton, @NonNull SCTextView fourthText,
      @NonNull SCButton secondButton, @NonNull SCTextView codeTextView,
      @NonNull ConstraintLayout contentLayout, @NonNull SCTextView expirationDateTextView,
      @NonNull SCTextView fifthText, @NonNull SCButton thirdButton,
      @NonNull SCTextView activationDateTextView) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.fourthText = fourthText;
    this.secondButton = secondButton;
    this.codeTextView = codeTextView;
    this.contentLayout = contentLayout;
    this.expirationDateTextView = expirationDateTextView;
    this.fifthText = fifthText;
    this.thirdButton = thirdButton;
    this.activationDateTextView = activationDateTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivateQrTicketBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      // firstButton comes from action_button, secondButton from backToTicketsButton and
      // thirdButton from tryAgainButton. fourthText and fifthText come from alertTextView and
      // subtitleTextView.
      id = R.id.action_button;
      SCButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.alertTextView;
      SCTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.backToTicketsButton;
      SCButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.codeTextView;
      SCTextView codeTextView = ViewBindings.findChildViewById(rootView, id);
      if (codeTextView == null) {
        break missingId;
      }

      // The content layout is the root itself, taken by cast, so id is not updated here;
      // findChildViewById searches below the root and would not return it. A root that is not a
      // ConstraintLayout throws ClassCastException at this point, before the remaining lookups
      // run.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.expiredTextView;
      SCTextView expirationDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (expirationDateTextView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      SCTextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.tryAgainButton;
      SCButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      // activationDateTextView is read from details_text, and expirationDateTextView above from
      // expiredTextView.
      id = R.id.details_text;
      SCTextView activationDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (activationDateTextView == null) {
        break missingId;
      }

      return new FragmentActivateQrTicketBinding((ConstraintLayout) rootView, firstButton,
          fourthText, secondButton, codeTextView, contentLayout, expirationDateTextView,
          fifthText, thirdButton, activationDateTextView);
    }
    // The message names the id stored by the last lookup attempted, which is the one that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
