/*
 * Binds the views of a ticket activation screen on a ConstraintLayout root, which is also exposed
 * as contentLayout, along with three buttons and seven text views. bind looks up the ten children
 * in a fixed order and stops at the first one missing, throwing an exception that names its id.
 * The first eight ids match those in FragmentActivateQrTicketBinding, with firstText and
 * secondText added at the end, but the same ids feed differently numbered button fields there.
 */
package com.brivivel.sydera.databinding;

import com.brivivel.sydera.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class FragmentActivateTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SCButton thirdButton;

  @NonNull
  public final SCTextView alertTextView;

  @NonNull
  public final SCButton firstButton;

  @NonNull
  public final SCTextView codeTextView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SCTextView expiredTextView;

  @NonNull
  public final SCTextView subtitleTextView;

  @NonNull
  public final SCButton secondButton;

  @NonNull
  public final SCTextView validTextView;

  @NonNull
  public final SCTextView firstText;

  @NonNull
  public final SCTextView secondText;

  private FragmentActivateTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull SCButton thirdButton, @NonNull SCTextView alertTextView,
      @NonNull SCButton firstButton, @NonNull SCTextView codeTextView,
      @NonNull ConstraintLayout contentLayout, @NonNull SCTextView expiredTextView,
      @NonNull SCTextView subtitleTextView, @NonNull SCButton secondButton,
      @NonNull SCTextView validTextView,
      @NonNull SCTextView firstText,
      @NonNull SCTextView secondText) {
    this.rootView = rootView;
    this.thirdButton = thirdButton;
    this.alertTextView = alertTextView;
    this.firstButton = firstButton;
    this.codeTextView = codeTextView;
    this.contentLayout = contentLayout;
    this.expiredTextView = expiredTextView;
    this.subtitleTextView = subtitleTextView;
    this.secondButton = secondButton;
    this.validTextView = validTextView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivateTicketBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.action_button;
      // thirdButton comes from action_button, firstButton from backToTicketsButton and
      // secondButton from tryAgainButton, so the numbering does not follow the lookup order.
      SCButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.alertTextView;
      SCTextView alertTextView = ViewBindings.findChildViewById(rootView, id);
      if (alertTextView == null) {
        break missingId;
      }

      id = R.id.backToTicketsButton;
      SCButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.codeTextView;
      SCTextView codeTextView = ViewBindings.findChildViewById(rootView, id);
      if (codeTextView == null) {
        break missingId;
      }

      // contentLayout is the root taken by cast, not by lookup, so id keeps codeTextView's value
      // here. A root of the wrong type fails with ClassCastException at this point.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.expiredTextView;
      SCTextView expiredTextView = ViewBindings.findChildViewById(rootView, id);
      if (expiredTextView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      SCTextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.tryAgainButton;
      SCButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // validTextView is read from details_text.
      id = R.id.details_text;
      SCTextView validTextView = ViewBindings.findChildViewById(rootView, id);
      if (validTextView == null) {
        break missingId;
      }

      id = R.id.firstText;
      // firstText and secondText are checked last, so if an earlier view is also missing, the
      // message names that earlier id.
      SCTextView firstText = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.secondText;
      SCTextView secondText = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // rootView and contentLayout are passed the same object; the root cast repeats the one used
      // for contentLayout.
      return new FragmentActivateTicketBinding((ConstraintLayout) rootView, thirdButton,
          alertTextView, firstButton, codeTextView, contentLayout, expiredTextView,
          subtitleTextView, secondButton, validTextView,
          firstText,
          secondText);
    }
    // The message names the id from the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
