/*
 * Holds typed references to a ConstraintLayout-rooted screen with two buttons, three text views
 * and two guidelines. Instances come only from the static bind method. It looks up the seven
 * children beneath the given root one after another, stops at the first missing one and throws,
 * and otherwise casts the root and passes everything to the private constructor. After that the
 * public final fields and getRoot give direct access without further lookups.
 */
package com.brivivel.sydera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDeactivateQrTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final SCTextView firstTextView;

  @NonNull
  public final SCButton primaryButton;

  @NonNull
  public final SCButton secondaryButton;

  @NonNull
  public final SCTextView secondTextView;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final SCTextView thirdTextView;

  /**
   * bind must pass its arguments in this exact order. The two buttons, three text views and two
   * guidelines each share a type, so a swap inside a group still compiles and silently binds the
   * wrong view.
   */
  private FragmentDeactivateQrTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull SCButton primaryButton, @NonNull SCButton secondaryButton,
      @NonNull SCTextView firstTextView, @NonNull SCTextView secondTextView,
      @NonNull SCTextView thirdTextView, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeactivateQrTicketBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means that when a lookup returns null and breaks out, id still
    // holds that view's id. Lookups after it are skipped, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.primaryButton;
      SCButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      SCButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.firstTextView;
      SCTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.secondTextView;
      SCTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.thirdTextView;
      SCTextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      // The guideline fields are named start and end, but they are read from ids topGuideline and
      // bottomGuideline.
      id = R.id.topGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.bottomGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      // The root itself is not searched for; it is cast here, and a root that is not a
      // ConstraintLayout fails with ClassCastException.
      return new FragmentDeactivateQrTicketBinding((ConstraintLayout) rootView, primaryButton,
          secondaryButton, firstTextView, secondTextView, thirdTextView, startGuideline,
          endGuideline);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
