/*
 * Wraps an already inflated layout whose root is a ConstraintLayout and exposes eleven of its
 * descendants as typed, non-null fields. The static bind method looks up each child by ID in a
 * fixed order. At the first one it cannot find, it throws a NullPointerException naming that ID;
 * otherwise it hands every view to the private constructor. No inflate method is present, so
 * callers inflate the layout themselves and pass its root to bind, and getRoot then returns that
 * same root.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCEditTextFullStyle;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class FragmentEditCardNicknameBinding implements ViewBinding {

   /**
    * Kept private and exposed only through getRoot; it is the view passed to bind, cast to
    * ConstraintLayout.
    */
   @NonNull
   private final ConstraintLayout rootLayout;

   /**
    * Bound from R.id.imageView2. The field names here do not follow the IDs, so search the layout
    * by the ID used in bind, not by the field name.
    */
   @NonNull
   public final AppCompatImageView btnClear;

   @NonNull
   public final SCButton primaryButton;

   @NonNull
   public final SCButton secondaryButton;

   @NonNull
   public final View divider;

   @NonNull
   public final SCTextView titleText;

   @NonNull
   public final SCTextView descriptionText;

   @NonNull
   public final SCTextView infoText;

   @NonNull
   public final SCTextView errorMessage;

   @NonNull
   public final SCEditTextFullStyle nicknameInput;

   @NonNull
   public final SCTextView counterText;

   @NonNull
   public final ProgressBar progressBar;

   private FragmentEditCardNicknameBinding(@NonNull ConstraintLayout rootLayout,
       @NonNull AppCompatImageView btnClear, @NonNull SCButton primaryButton,
       @NonNull SCButton secondaryButton, @NonNull View divider, @NonNull SCTextView titleText,
       @NonNull SCTextView descriptionText, @NonNull SCTextView infoText,
       @NonNull SCTextView errorMessage, @NonNull SCEditTextFullStyle nicknameInput,
       @NonNull SCTextView counterText, @NonNull ProgressBar progressBar) {
      this.rootLayout = rootLayout;
      this.btnClear = btnClear;
      this.primaryButton = primaryButton;
      this.secondaryButton = secondaryButton;
      this.divider = divider;
      this.titleText = titleText;
      this.descriptionText = descriptionText;
      this.infoText = infoText;
      this.errorMessage = errorMessage;
      this.nicknameInput = nicknameInput;
      this.counterText = counterText;
      this.progressBar = progressBar;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootLayout;
   }

   @NonNull
   public static FragmentEditCardNicknameBinding bind(@NonNull View rootView) {
      // Holds the ID of the lookup in progress, so that after a break it still names the view that
      // was not found.
      int id;
      // Each failed lookup breaks out of this labeled block, skipping the return and falling
      // through to the throw below. For example, if R.id.info is absent, id is still R.id.info
      // when the block exits, and the message names that resource.
      missingId: {
        id = R.id.imageView2;
        AppCompatImageView btnClear = ViewBindings.findChildViewById(rootView, id);
        if (btnClear == null) {
          break missingId;
        }

        id = R.id.primary_button;
        SCButton primaryButton = ViewBindings.findChildViewById(rootView, id);
        if (primaryButton == null) {
          break missingId;
        }

        id = R.id.secondaryButton;
        SCButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
        if (secondaryButton == null) {
          break missingId;
        }

        // Typed as plain View, so any kind of view with this ID satisfies the lookup.
        id = R.id.firstView;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
          break missingId;
        }

        id = R.id.first_layout;
        SCTextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
          break missingId;
        }

        id = R.id.info;
        SCTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
        if (descriptionText == null) {
          break missingId;
        }

        id = R.id.nameText;
        SCTextView infoText = ViewBindings.findChildViewById(rootView, id);
        if (infoText == null) {
          break missingId;
        }

        id = R.id.error_text;
        SCTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
        if (errorMessage == null) {
          break missingId;
        }

        id = R.id.nicknameInput;
        SCEditTextFullStyle nicknameInput = ViewBindings.findChildViewById(rootView, id);
        if (nicknameInput == null) {
          break missingId;
        }

        id = R.id.counterText;
        SCTextView counterText = ViewBindings.findChildViewById(rootView, id);
        if (counterText == null) {
          break missingId;
        }

        id = R.id.progressBar3;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
          break missingId;
        }

        // Reached only when all eleven lookups have succeeded; the cast throws ClassCastException
        // if the root passed in is not a ConstraintLayout.
        return new FragmentEditCardNicknameBinding((ConstraintLayout) rootView, btnClear,
            primaryButton, secondaryButton, divider, titleText, descriptionText, infoText,
            errorMessage, nicknameInput, counterText, progressBar);
      }
      // Turns the numeric ID back into its full resource name for the error message;
      // getResourceName itself throws Resources.NotFoundException if the ID is unknown to these
      // resources.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
