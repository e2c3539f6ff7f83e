/*
 * Wraps an inflated layout with a RelativeLayout root and exposes three buttons and two text views
 * as non-null fields. bind looks each up by ID in order and throws a NullPointerException naming
 * the first one not found. Otherwise it passes all five to the private constructor, and getRoot
 * returns the view given to bind.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class FragmentEmailAlreadyRegisteredBinding implements ViewBinding {

   @NonNull
   private final RelativeLayout rootLayout;

   /**
    * Bound from R.id.primaryButton4; secondaryButton comes from R.id.secondaryButton3.
    */
   @NonNull
   public final SCButton primaryButton;

   @NonNull
   public final SCButton secondaryButton;

   @NonNull
   public final SCButton tertiaryButton;

   /**
    * Bound from R.id.subtitleTextView; messageText comes from R.id.details_text.
    */
   @NonNull
   public final SCTextView titleText;

   @NonNull
   public final SCTextView messageText;

   private FragmentEmailAlreadyRegisteredBinding(@NonNull RelativeLayout rootLayout,
       @NonNull SCButton primaryButton, @NonNull SCButton secondaryButton,
       @NonNull SCButton tertiaryButton, @NonNull SCTextView titleText,
       @NonNull SCTextView messageText) {
      this.rootLayout = rootLayout;
      this.primaryButton = primaryButton;
      this.secondaryButton = secondaryButton;
      this.tertiaryButton = tertiaryButton;
      this.titleText = titleText;
      this.messageText = messageText;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return rootLayout;
   }

   @NonNull
   public static FragmentEmailAlreadyRegisteredBinding bind(@NonNull View rootView) {
      int id;
      // A null lookup breaks out of the block with id still set to the missing view's ID, so the
      // message below names it. For example, a missing R.id.tertiaryButton stops the search before
      // the two text views are looked up.
      missingId: {
        id = R.id.primaryButton4;
        SCButton primaryButton = ViewBindings.findChildViewById(rootView, id);
        if (primaryButton == null) {
          break missingId;
        }

        id = R.id.secondaryButton3;
        SCButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
        if (secondaryButton == null) {
          break missingId;
        }

        id = R.id.tertiaryButton;
        SCButton tertiaryButton = ViewBindings.findChildViewById(rootView, id);
        if (tertiaryButton == null) {
          break missingId;
        }

        id = R.id.subtitleTextView;
        SCTextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
          break missingId;
        }

        id = R.id.details_text;
        SCTextView messageText = ViewBindings.findChildViewById(rootView, id);
        if (messageText == null) {
          break missingId;
        }

        // The cast throws ClassCastException if the root is not a RelativeLayout.
        return new FragmentEmailAlreadyRegisteredBinding((RelativeLayout) rootView, primaryButton,
            secondaryButton, tertiaryButton, titleText, messageText);
      }
      // Maps the numeric ID to its resource name and throws Resources.NotFoundException if the ID
      // is unknown to these resources.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
