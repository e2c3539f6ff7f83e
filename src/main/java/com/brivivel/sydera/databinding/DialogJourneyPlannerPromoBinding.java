/*
 * Wraps an inflated promo layout whose root is a ConstraintLayout and gives typed, non-null
 * references to its fifteen children: one button, one divider, five images and eight text views.
 * The static bind method looks up each child by resource id in a fixed order. Only when every
 * lookup succeeds does it call the private constructor, which stores the references in public
 * final fields. getRoot returns the same view that bind received. A missing child stops binding at
 * the first gap with a NullPointerException that names that id, so a caller gets either a complete
 * binding or none.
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

public final class DialogJourneyPlannerPromoBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, so the view returned there is the one the
   * children were searched in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SCButton promoButton;

  @NonNull
  public final View promoDivider;

  /**
   * Each numbered image and text maps to the resource id of the same name. They are separate
   * fields rather than an array, so adding a sixth image takes a new field, a constructor
   * parameter, a lookup step and a constructor argument.
   */
  @NonNull
  public final ImageView promoImage1;

  @NonNull
  public final ImageView promoImage2;

  @NonNull
  public final ImageView promoImage3;

  @NonNull
  public final ImageView promoImage4;

  @NonNull
  public final ImageView promoImage5;

  @NonNull
  public final SCTextView promoText1;

  @NonNull
  public final SCTextView promoText2;

  @NonNull
  public final SCTextView promoText3;

  @NonNull
  public final SCTextView promoText4;

  @NonNull
  public final SCTextView promoText5;

  @NonNull
  public final SCTextView promoText6;

  @NonNull
  public final SCTextView promoText7;

  @NonNull
  public final SCTextView promoText8;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameter order must match the argument order in bind's new expression, because many
   * parameters share a type and a swap would still compile.
   */
  private DialogJourneyPlannerPromoBinding(@NonNull ConstraintLayout rootView,
      @NonNull SCButton promoButton, @NonNull View promoDivider, @NonNull ImageView promoImage1,
      @NonNull ImageView promoImage2, @NonNull ImageView promoImage3,
      @NonNull ImageView promoImage4, @NonNull ImageView promoImage5,
      @NonNull SCTextView promoText1, @NonNull SCTextView promoText2, @NonNull SCTextView promoText3,
      @NonNull SCTextView promoText4, @NonNull SCTextView promoText5, @NonNull SCTextView promoText6,
      @NonNull SCTextView promoText7, @NonNull SCTextView promoText8) {
    this.rootView = rootView;
    this.promoButton = promoButton;
    this.promoDivider = promoDivider;
    this.promoImage1 = promoImage1;
    this.promoImage2 = promoImage2;
    this.promoImage3 = promoImage3;
    this.promoImage4 = promoImage4;
    this.promoImage5 = promoImage5;
    this.promoText1 = promoText1;
    this.promoText2 = promoText2;
    this.promoText3 = promoText3;
    this.promoText4 = promoText4;
    this.promoText5 = promoText5;
    this.promoText6 = promoText6;
    this.promoText7 = promoText7;
    this.promoText8 = promoText8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Expects rootView to hold an already inflated copy of this layout; nothing is inflated here.
   * Each step writes the id into id before its lookup, so when a lookup returns null and breaks
   * out, id still names the missing view.
   */
  @NonNull
  public static DialogJourneyPlannerPromoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single failure exit: any break skips the return and falls through to
    // the error lines after the block, so there is one throw instead of fifteen.
    missingId: {
      id = R.id.promoButton;
      // findChildViewById is generic, so this assignment casts the found view to SCButton. A view
      // with this id but another class fails here with ClassCastException rather than through the
      // missing-id path.
      SCButton promoButton = ViewBindings.findChildViewById(rootView, id);
      if (promoButton == null) {
        break missingId;
      }

      id = R.id.promoDivider;
      View promoDivider = ViewBindings.findChildViewById(rootView, id);
      if (promoDivider == null) {
        break missingId;
      }

      id = R.id.promoImage1;
      ImageView promoImage1 = ViewBindings.findChildViewById(rootView, id);
      if (promoImage1 == null) {
        break missingId;
      }

      id = R.id.promoImage2;
      ImageView promoImage2 = ViewBindings.findChildViewById(rootView, id);
      if (promoImage2 == null) {
        break missingId;
      }

      id = R.id.promoImage3;
      ImageView promoImage3 = ViewBindings.findChildViewById(rootView, id);
      if (promoImage3 == null) {
        break missingId;
      }

      id = R.id.promoImage4;
      ImageView promoImage4 = ViewBindings.findChildViewById(rootView, id);
      if (promoImage4 == null) {
        break missingId;
      }

      id = R.id.promoImage5;
      ImageView promoImage5 = ViewBindings.findChildViewById(rootView, id);
      if (promoImage5 == null) {
        break missingId;
      }

      id = R.id.promoText1;
      SCTextView promoText1 = ViewBindings.findChildViewById(rootView, id);
      if (promoText1 == null) {
        break missingId;
      }

      id = R.id.promoText2;
      SCTextView promoText2 = ViewBindings.findChildViewById(rootView, id);
      if (promoText2 == null) {
        break missingId;
      }

      id = R.id.promoText3;
      SCTextView promoText3 = ViewBindings.findChildViewById(rootView, id);
      if (promoText3 == null) {
        break missingId;
      }

      id = R.id.promoText4;
      SCTextView promoText4 = ViewBindings.findChildViewById(rootView, id);
      if (promoText4 == null) {
        break missingId;
      }

      id = R.id.promoText5;
      SCTextView promoText5 = ViewBindings.findChildViewById(rootView, id);
      if (promoText5 == null) {
        break missingId;
      }

      id = R.id.promoText6;
      SCTextView promoText6 = ViewBindings.findChildViewById(rootView, id);
      if (promoText6 == null) {
        break missingId;
      }

      id = R.id.promoText7;
      SCTextView promoText7 = ViewBindings.findChildViewById(rootView, id);
      if (promoText7 == null) {
        break missingId;
      }

      id = R.id.promoText8;
      SCTextView promoText8 = ViewBindings.findChildViewById(rootView, id);
      if (promoText8 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new DialogJourneyPlannerPromoBinding((ConstraintLayout) rootView, promoButton,
          promoDivider, promoImage1, promoImage2, promoImage3, promoImage4, promoImage5,
          promoText1, promoText2, promoText3, promoText4, promoText5, promoText6, promoText7,
          promoText8);
    }
    // Turns the id left over from the failed step into its resource name, of the form
    // package:id/entry. For example, with promoText3 absent the message ends in id/promoText3, and
    // none of the later lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
