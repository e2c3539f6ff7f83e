/*
 * Binds a dialog layout whose root is a ConstraintLayout, exposing a close image and a logo image,
 * two SCButtons, three text views, a guideline, an inner ConstraintLayout, and the root itself
 * again as mainLayoutParent. bind performs nine id lookups and one root cast in a fixed order, and
 * returns a binding only if every lookup finds its view.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class DialogEmailAlertSignUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView btnLogo;

  @NonNull
  public final SCButton button;

  @NonNull
  public final SCTextView titleText;

  @NonNull
  public final SCTextView mainTxtDescription;

  /**
   * A ConstraintLayout Guideline looked up by id like the other children; bind fails if it is
   * absent.
   */
  @NonNull
  public final Guideline mainVG1;

  /**
   * Typed as SCTextView, so bind requires the view under notNowBtn to be one.
   */
  @NonNull
  public final SCTextView secondaryButton;

  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * The root itself, the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout mainLayoutParent;

  @NonNull
  public final SCButton signInBtn;

  /**
   * Private; it receives only views that bind has already found, so the non-null field annotations
   * hold for every instance.
   */
  private DialogEmailAlertSignUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImage, @NonNull ImageView btnLogo,
      @NonNull SCButton button, @NonNull SCTextView titleText,
      @NonNull SCTextView mainTxtDescription, @NonNull Guideline mainVG1,
      @NonNull SCTextView secondaryButton, @NonNull ConstraintLayout mainLayout,
      @NonNull ConstraintLayout mainLayoutParent, @NonNull SCButton signInBtn) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.btnLogo = btnLogo;
    this.button = button;
    this.titleText = titleText;
    this.mainTxtDescription = mainTxtDescription;
    this.mainVG1 = mainVG1;
    this.secondaryButton = secondaryButton;
    this.mainLayout = mainLayout;
    this.mainLayoutParent = mainLayoutParent;
    this.signInBtn = signInBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmailAlertSignUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.appReviewLogo;
      ImageView btnLogo = ViewBindings.findChildViewById(rootView, id);
      if (btnLogo == null) {
        break missingId;
      }

      id = R.id.createAnAccountBtn;
      SCButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.name;
      SCTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.contentText;
      SCTextView mainTxtDescription = ViewBindings.findChildViewById(rootView, id);
      if (mainTxtDescription == null) {
        break missingId;
      }

      id = R.id.mainVG1;
      Guideline mainVG1 = ViewBindings.findChildViewById(rootView, id);
      if (mainVG1 == null) {
        break missingId;
      }

      id = R.id.notNowBtn;
      SCTextView secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.layoutBackground;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // Casting here, before signInBtn is searched, means a root of the wrong type fails with
      // ClassCastException and the remaining lookup never runs.
      ConstraintLayout mainLayoutParent = (ConstraintLayout) rootView;

      // For example, if only signInBtn is absent, all earlier lookups pass, id becomes signInBtn,
      // and the exception names it.
      id = R.id.signInBtn;
      SCButton signInBtn = ViewBindings.findChildViewById(rootView, id);
      if (signInBtn == null) {
        break missingId;
      }

      return new DialogEmailAlertSignUpBinding((ConstraintLayout) rootView, closeImage, btnLogo,
          button, titleText, mainTxtDescription, mainVG1, secondaryButton, mainLayout,
          mainLayoutParent, signInBtn);
    }
    // Reached only through a break; id names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
