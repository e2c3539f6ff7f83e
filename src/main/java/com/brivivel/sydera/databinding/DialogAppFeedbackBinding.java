/*
 * View binding for the feedback dialog layout. bind takes an already-inflated view tree, looks up
 * each required child by id and wraps them in an immutable holder whose public final fields give
 * callers typed access. The root view must itself be a ConstraintLayout. It is exposed both
 * through getRoot and as rootLayout.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

/**
 * Holds one set of views from a single bind call, so each instance belongs to exactly one view
 * tree.
 */
public final class DialogAppFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final SCButton primaryButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SCTextView titleText;

  @NonNull
  public final CardView card;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView footerIcon;

  @NonNull
  public final SCTextView messageText;

  @NonNull
  public final SCButton secondaryButton;

  /**
   * Private, so bind is the only way to build an instance; every field is therefore non-null once
   * built.
   */
  private DialogAppFeedbackBinding(@NonNull ConstraintLayout root,
      @NonNull SCButton primaryButton, @NonNull ImageView icon, @NonNull SCTextView titleText,
      @NonNull CardView card, @NonNull Guideline guideline,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView footerIcon, @NonNull SCTextView messageText,
      @NonNull SCButton secondaryButton) {
    this.root = root;
    this.primaryButton = primaryButton;
    this.icon = icon;
    this.titleText = titleText;
    this.card = card;
    this.guideline = guideline;
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
    this.footerIcon = footerIcon;
    this.messageText = messageText;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogAppFeedbackBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labelled block lets each failed lookup jump past the return to the error path, with id
    // still holding the id that was being tried.
    missingId: {
      id = R.id.primaryButton;
      SCButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title_text;
      SCTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // A Guideline is looked up like any other child, so a layout variant without it fails here
      // too.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root of another type throws ClassCastException instead
      // of the missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.footer_icon;
      ImageView footerIcon = ViewBindings.findChildViewById(rootView, id);
      if (footerIcon == null) {
        break missingId;
      }

      id = R.id.message_text;
      SCTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      SCButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // rootView is passed twice, so getRoot() and rootLayout return the same object.
      return new DialogAppFeedbackBinding((ConstraintLayout) rootView, primaryButton, icon,
          titleText, card, guideline, contentLayout, rootLayout, footerIcon, messageText,
          secondaryButton);
    }
    // getResourceName gives the full package:type/entry name. If card is missing, for example, the
    // name ends in ":id/card".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers catching other exception
    // types will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
