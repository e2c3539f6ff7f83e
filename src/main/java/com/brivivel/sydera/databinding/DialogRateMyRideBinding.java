/*
 * Binds a rate-my-ride dialog layout whose root is a ConstraintLayout. It holds a star image,
 * submit and cancel buttons, a close image, message, title and subtitle texts, a card, two
 * guidelines and an inner layout. bind resolves eleven children by id and takes the root itself as
 * containerLayout. It builds the binding only when every lookup succeeds; a missing view raises a
 * NullPointerException with the name of the first absent id. Several fields use ids named
 * differently from the field, so the lookup lines, not the field names, show which layout view
 * each refers to.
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

import com.appsflyer.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class DialogRateMyRideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView starImage;

  @NonNull
  public final SCButton submitButton;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final SCTextView messageText;

  @NonNull
  public final CardView cardView;

  /**
   * Guideline is a View subclass that only positions constraints, so it is found and stored like
   * any other child.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ConstraintLayout ratingLayout;

  /**
   * Not a child lookup: bind stores the root view here too, so containerLayout and getRoot return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final SCTextView titleText;

  @NonNull
  public final SCTextView subtitleText;

  @NonNull
  public final SCButton cancelButton;

  /**
   * The argument order in bind's new expression must match this list; containerLayout and
   * ratingLayout share a type, and a swap would compile silently.
   */
  private DialogRateMyRideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView starImage,
      @NonNull SCButton submitButton, @NonNull ImageView closeImage,
      @NonNull SCTextView messageText, @NonNull CardView cardView, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline, @NonNull ConstraintLayout ratingLayout,
      @NonNull ConstraintLayout containerLayout, @NonNull SCTextView titleText,
      @NonNull SCTextView subtitleText, @NonNull SCButton cancelButton) {
    this.rootView = rootView;
    this.starImage = starImage;
    this.submitButton = submitButton;
    this.closeImage = closeImage;
    this.messageText = messageText;
    this.cardView = cardView;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.ratingLayout = ratingLayout;
    this.containerLayout = containerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Mapping from field to id: closeImage is found under appReviewLogo, messageText under content,
   * startGuideline under guideline, endGuideline under mainVG1, ratingLayout under
   * layoutBackground, titleText under titleText15 and subtitleText under title. Renaming an id in
   * the layout means updating the matching step here.
   */
  @NonNull
  public static DialogRateMyRideBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps past the return to the error lines after the block, with id holding the id
    // that failed.
    missingId: {
      id = R.id.starImage;
      ImageView starImage = ViewBindings.findChildViewById(rootView, id);
      if (starImage == null) {
        break missingId;
      }

      id = R.id.submitButton3;
      SCButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.appReviewLogo;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.content;
      SCTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.cardView3;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.mainVG1;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.layoutBackground;
      ConstraintLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      // This cast happens mid-sequence. If rootView is not a ConstraintLayout, this line throws
      // ClassCastException before titleText, subtitleText and cancelButton are checked, so no
      // missing-id message is produced for them.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.titleText15;
      SCTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title;
      SCTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.cancelButton3;
      SCButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // Casts the same root again; by this point the containerLayout cast has already succeeded.
      return new DialogRateMyRideBinding((ConstraintLayout) rootView, starImage, submitButton,
          closeImage, messageText, cardView, startGuideline, endGuideline, ratingLayout,
          containerLayout, titleText, subtitleText, cancelButton);
    }
    // Reports only the first absent id. For example, if title and cancelButton3 were both missing,
    // the message names title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
