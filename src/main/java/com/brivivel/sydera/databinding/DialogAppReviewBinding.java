/*
 * Binds the views of a dialog layout whose root is a ConstraintLayout: two buttons, a logo and a
 * close image, title and body text, an inner ConstraintLayout, and the root itself again as
 * containerLayout. Only bind creates instances; it looks up seven children by id in a fixed order
 * and throws, naming the first one it could not find.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class DialogAppReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SCButton primaryButton;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final SCTextView appReviewTitle;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final SCTextView contentText;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * This is the same object that getRoot returns, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final SCButton secondaryButton;

  private DialogAppReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SCButton primaryButton, @NonNull ImageView logoImage,
      @NonNull SCTextView appReviewTitle, @NonNull ImageView closeIcon,
      @NonNull SCTextView contentText, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout containerLayout, @NonNull SCButton secondaryButton) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.logoImage = logoImage;
    this.appReviewTitle = appReviewTitle;
    this.closeIcon = closeIcon;
    this.contentText = contentText;
    this.contentLayout = contentLayout;
    this.containerLayout = containerLayout;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppReviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appReviewCallToActionBtn;
      SCButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.appReviewLogo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.name;
      SCTextView appReviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (appReviewTitle == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.contentText;
      SCTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.layoutBackground;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // No lookup and no null check happen here because the root is reused; id is not updated, so
      // this step can never be the one reported as missing. A root that is not a ConstraintLayout
      // throws ClassCastException here, before signInBtn is searched.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      // Lookups resume after the root assignment; for example, a missing signInBtn leaves id at
      // signInBtn and the message names it.
      id = R.id.signInBtn;
      SCButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // The first argument and containerLayout are the same cast root; a root of the wrong type
      // would already have failed at the containerLayout step.
      return new DialogAppReviewBinding((ConstraintLayout) rootView, primaryButton,
          logoImage, appReviewTitle, closeIcon, contentText, contentLayout, containerLayout,
          secondaryButton);
    }
    // Reached only through a break; id holds the last id assigned before that break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
