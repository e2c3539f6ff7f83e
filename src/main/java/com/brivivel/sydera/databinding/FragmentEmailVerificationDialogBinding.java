/*
 * Wraps an inflated layout with a ConstraintLayout root and exposes fourteen descendants as
 * non-null fields: nine text views, two buttons, an icon and two guidelines. bind searches for
 * each by ID in a fixed order and throws a NullPointerException naming the first ID that finds
 * nothing. Otherwise all views go to the private constructor in that same order. Several field
 * names differ from their IDs, so the lookups in bind show which layout view each field holds.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class FragmentEmailVerificationDialogBinding implements ViewBinding {

   @NonNull
   private final ConstraintLayout rootLayout;

   /**
    * Bound from R.id.name, while titleText further down comes from R.id.title; the two are easy to
    * confuse.
    */
   @NonNull
   public final SCTextView headingText;

   @NonNull
   public final SCTextView bodyText;

   @NonNull
   public final SCTextView detailText;

   @NonNull
   public final SCTextView noteText;

   @NonNull
   public final SCTextView footerText;

   /**
    * Guidelines are views in the ConstraintLayout hierarchy, so they are found the same way;
    * startGuideline comes from R.id.topGuideline and endGuideline from R.id.bottomGuideline.
    */
   @NonNull
   public final Guideline startGuideline;

   /**
    * Bound from R.id.accountClosureConfirmationAdvisoryCloseButton.
    */
   @NonNull
   public final SCButton confirmButton;

   @NonNull
   public final ImageView iconImage;

   /**
    * Bound from R.id.messageText3.
    */
   @NonNull
   public final SCTextView messageText;

   @NonNull
   public final SCTextView codeText;

   @NonNull
   public final SCTextView hintText;

   /**
    * Bound from R.id.accountClosureConfirmationAdvisorySaveButton.
    */
   @NonNull
   public final SCButton resendButton;

   @NonNull
   public final Guideline endGuideline;

   @NonNull
   public final SCTextView titleText;

   /**
    * Private and called only from bind. Nine parameters are SCTextView and two are Guideline, so a
    * swapped argument in bind's call compiles yet puts the wrong view in a field.
    */
   private FragmentEmailVerificationDialogBinding(@NonNull ConstraintLayout rootLayout,
       @NonNull SCTextView headingText, @NonNull SCTextView bodyText,
       @NonNull SCTextView detailText, @NonNull SCTextView noteText, @NonNull SCTextView footerText,
       @NonNull Guideline startGuideline, @NonNull SCButton confirmButton,
       @NonNull ImageView iconImage, @NonNull SCTextView messageText, @NonNull SCTextView codeText,
       @NonNull SCTextView hintText, @NonNull SCButton resendButton, @NonNull Guideline endGuideline,
       @NonNull SCTextView titleText) {
      this.rootLayout = rootLayout;
      this.headingText = headingText;
      this.bodyText = bodyText;
      this.detailText = detailText;
      this.noteText = noteText;
      this.footerText = footerText;
      this.startGuideline = startGuideline;
      this.confirmButton = confirmButton;
      this.iconImage = iconImage;
      this.messageText = messageText;
      this.codeText = codeText;
      this.hintText = hintText;
      this.resendButton = resendButton;
      this.endGuideline = endGuideline;
      this.titleText = titleText;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootLayout;
   }

   @NonNull
   public static FragmentEmailVerificationDialogBinding bind(@NonNull View rootView) {
      // Remembers which ID is being searched for, so the throw below can name it after a break.
      int id;
      // A null result at any step leaves this block early and skips the return. For example, if
      // R.id.codeText is missing, the four lookups after it do not run and the message names
      // codeText.
      missingId: {
        id = R.id.name;
        SCTextView headingText = ViewBindings.findChildViewById(rootView, id);
        if (headingText == null) {
          break missingId;
        }

        id = R.id.bodyText;
        SCTextView bodyText = ViewBindings.findChildViewById(rootView, id);
        if (bodyText == null) {
          break missingId;
        }

        id = R.id.detailText;
        SCTextView detailText = ViewBindings.findChildViewById(rootView, id);
        if (detailText == null) {
          break missingId;
        }

        id = R.id.noteText;
        SCTextView noteText = ViewBindings.findChildViewById(rootView, id);
        if (noteText == null) {
          break missingId;
        }

        id = R.id.footerText;
        SCTextView footerText = ViewBindings.findChildViewById(rootView, id);
        if (footerText == null) {
          break missingId;
        }

        id = R.id.topGuideline;
        Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
        if (startGuideline == null) {
          break missingId;
        }

        id = R.id.accountClosureConfirmationAdvisoryCloseButton;
        SCButton confirmButton = ViewBindings.findChildViewById(rootView, id);
        if (confirmButton == null) {
          break missingId;
        }

        id = R.id.icon;
        ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
        if (iconImage == null) {
          break missingId;
        }

        id = R.id.messageText3;
        SCTextView messageText = ViewBindings.findChildViewById(rootView, id);
        if (messageText == null) {
          break missingId;
        }

        id = R.id.codeText;
        SCTextView codeText = ViewBindings.findChildViewById(rootView, id);
        if (codeText == null) {
          break missingId;
        }

        id = R.id.hint_text;
        SCTextView hintText = ViewBindings.findChildViewById(rootView, id);
        if (hintText == null) {
          break missingId;
        }

        id = R.id.accountClosureConfirmationAdvisorySaveButton;
        SCButton resendButton = ViewBindings.findChildViewById(rootView, id);
        if (resendButton == null) {
          break missingId;
        }

        id = R.id.bottomGuideline;
        Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
        if (endGuideline == null) {
          break missingId;
        }

        id = R.id.title;
        SCTextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
          break missingId;
        }

        // Reached only when all fourteen lookups have succeeded; the cast throws
        // ClassCastException if the root is not a ConstraintLayout.
        return new FragmentEmailVerificationDialogBinding((ConstraintLayout) rootView, headingText,
            bodyText, detailText, noteText, footerText, startGuideline, confirmButton, iconImage,
            messageText, codeText, hintText, resendButton, endGuideline, titleText);
      }
      // Maps the numeric ID to its resource name and throws Resources.NotFoundException if the ID
      // is unknown to these resources.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
