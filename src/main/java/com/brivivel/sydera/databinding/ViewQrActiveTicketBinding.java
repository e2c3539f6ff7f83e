/*
 * Holds typed references to the children of the view_qr_active_ticket layout so callers can reach
 * them without repeated lookups. inflate creates the layout under an optional parent and hands the
 * new root to bind. bind finds every required child by id, casts it to its expected widget type
 * and passes all of them to the private constructor in one call. Any absent child stops binding
 * with a NullPointerException naming the missing id resource, so a returned binding never holds a
 * null child. The terms-and-conditions child is wrapped in its own nested binding rather than kept
 * as a bare view.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.appsflyer.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and assigned once by the private constructor; field names differ from the
 * layout ids, so bind is the place to see which id feeds each field.
 */
public final class ViewQrActiveTicketBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView QRCodeImageView;

  public final SCTextView actionButton;

  public final SCTextView firstText;

  public final FrameLayout animatedPanel;

  public final SCTextView secondText;

  public final ConstraintLayout mainScreen;

  public final ImageView goLeftArrow;

  public final ImageView goRightArrow;

  public final LottieAnimationView animationView;

  /**
   * Looked up by its own id, separate from the child that termsBinding wraps.
   */
  public final ConstraintLayout layoutActiveTicketTermsAndConditions;

  public final LinearLayout networkErrorContainer;

  public final SCTextView thirdText;

  public final ImageView passengerClassImageView;

  public final ConstraintLayout sectionLayout;

  public final SCTextView fourthText;

  public final SCTextView fifthText;

  public final ConstraintLayout studentFullNameLayout;

  public final SCTextView sixthText;

  /**
   * A nested binding built from the terms_and_conditions child rather than a view; that layout's
   * children are reached through this object.
   */
  public final LayoutActiveTicketTermsAndConditionsBinding termsBinding;

  public final SCButton ticketDetailsButton;

  public final SCTextView seventhText;

  public final SCTextView ninthText;
  /**
   * Filled by the last lookup in bind, which checks it with its own throw instead of the shared
   * break path.
   */
  public final SCTextView timeLeftLabel;

  /**
   * Arguments are positional and many share the SCTextView, ImageView or ConstraintLayout type, so
   * reordering them in the call from bind still compiles while binding the wrong widgets.
   */
  private ViewQrActiveTicketBinding(ConstraintLayout rootView, ImageView QRCodeImageView,
      SCTextView actionButton, SCTextView firstText, FrameLayout animatedPanel,
      SCTextView secondText, ConstraintLayout mainScreen,
      ImageView goLeftArrow, ImageView goRightArrow,
      LottieAnimationView animationView,
      ConstraintLayout layoutActiveTicketTermsAndConditions, LinearLayout networkErrorContainer,
      SCTextView thirdText, ImageView passengerClassImageView,
      ConstraintLayout sectionLayout, SCTextView fourthText,
      SCTextView fifthText, ConstraintLayout studentFullNameLayout,
      SCTextView sixthText, LayoutActiveTicketTermsAndConditionsBinding termsBinding,
      SCButton ticketDetailsButton, SCTextView seventhText, SCTextView ninthText, SCTextView timeLeftLabel) {
    this.rootView = rootView;
    this.QRCodeImageView = QRCodeImageView;
    this.actionButton = actionButton;
    this.firstText = firstText;
    this.animatedPanel = animatedPanel;
    this.secondText = secondText;
    this.mainScreen = mainScreen;
    this.goLeftArrow = goLeftArrow;
    this.goRightArrow = goRightArrow;
    this.animationView = animationView;
    this.layoutActiveTicketTermsAndConditions = layoutActiveTicketTermsAndConditions;
    this.networkErrorContainer = networkErrorContainer;
    this.thirdText = thirdText;
    this.passengerClassImageView = passengerClassImageView;
    this.sectionLayout = sectionLayout;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.studentFullNameLayout = studentFullNameLayout;
    this.sixthText = sixthText;
    this.termsBinding = termsBinding;
    this.ticketDetailsButton = ticketDetailsButton;
    this.seventhText = seventhText;
    this.ninthText = ninthText;
      this.timeLeftLabel = timeLeftLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout's root, the same view that was handed to bind.
    return rootView;
  }

  /**
   * Inflates with attachToParent false and adds the root afterwards, because
   * LayoutInflater.inflate returns the parent rather than the new view when it attaches, and bind
   * needs the layout's own root. parent may be null only when attachToParent is false; otherwise
   * the addView call throws a NullPointerException.
   */
  public static ViewQrActiveTicketBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_qr_active_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findChildViewById searches the views under rootView, and each cast assumes the id was
   * declared with that widget type; a mismatch throws ClassCastException at that line.
   */
  public static ViewQrActiveTicketBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // id is set before every lookup so that after a break it still holds the id that was not
      // found.
      id = R.id.image;
      ImageView QRCodeImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (QRCodeImageView == null) {
        break missingId;
      }

      id = R.id.busInformationActionButton;
      SCTextView actionButton = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.heading;
      SCTextView firstText = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.card_container;
      FrameLayout animatedPanel = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (animatedPanel == null) {
        break missingId;
      }

      id = R.id.viewQrAuthorizingText;
      SCTextView secondText = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout mainScreen = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainScreen == null) {
        break missingId;
      }

      id = R.id.cardViewAnimationBottom;
      ImageView goLeftArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (goLeftArrow == null) {
        break missingId;
      }

      id = R.id.busInformationIcon;
      ImageView goRightArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (goRightArrow == null) {
        break missingId;
      }

      id = R.id.cardViewAnimationTop;
      LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.layoutActiveTicketTermsAndConditions;
      ConstraintLayout layoutActiveTicketTermsAndConditions = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutActiveTicketTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.busInformationLayout;
      LinearLayout networkErrorContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (networkErrorContainer == null) {
        break missingId;
      }

      id = R.id.layoutActiveTicketText;
      SCTextView thirdText = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.trafficSituationIcon;
      ImageView passengerClassImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (passengerClassImageView == null) {
        break missingId;
      }

      id = R.id.trafficSituationViewGroup;
      ConstraintLayout sectionLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = R.id.trafficSituationTitle;
      SCTextView fourthText = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.trafficSituationDetails;
      SCTextView fifthText = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.validityViewGroup;
      ConstraintLayout studentFullNameLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (studentFullNameLayout == null) {
        break missingId;
      }

      id = R.id.validityTitle;
      SCTextView sixthText = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions;
      // Kept as a plain View because it only feeds the nested bind on the next line.
      View termsBinding = ViewBindings.findChildViewById(rootView, id);
      if (termsBinding == null) {
        break missingId;
      }
      // Reached only when the child exists, so the nested bind never receives null.
      LayoutActiveTicketTermsAndConditionsBinding binding_termsBinding = LayoutActiveTicketTermsAndConditionsBinding.bind(termsBinding);

      id = R.id.ticketDetailsButton;
      SCButton ticketDetailsButton = (SCButton) ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailsButton == null) {
        break missingId;
      }

      id = R.id.validityDetails;
      SCTextView seventhText = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = R.id.ninthText;
      SCTextView ninthText = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (ninthText == null) {
        break missingId;
      }

      // There is no id assignment and no cast here: the generic return type supplies SCTextView.
      // id still holds ninthText's id at this point, so this check throws its own exception naming
      // timeLeftLabel.
      SCTextView timeLeftLabel = ViewBindings.findChildViewById(rootView, R.id.timeLeftLabel);
      if (timeLeftLabel == null) {
          throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.timeLeftLabel));
      }
      // The root is cast last, so a root that is not a ConstraintLayout is reported only after all
      // children were found.
      return new ViewQrActiveTicketBinding((ConstraintLayout) rootView, QRCodeImageView,
          actionButton, firstText, animatedPanel, secondText, mainScreen,
          goLeftArrow, goRightArrow, animationView,
          layoutActiveTicketTermsAndConditions, networkErrorContainer, thirdText,
          passengerClassImageView, sectionLayout, fourthText,
          fifthText, studentFullNameLayout, sixthText, binding_termsBinding,
          ticketDetailsButton, seventhText, ninthText, timeLeftLabel);
    }
    // Reached only by break; e.g. if the heading child is absent, id equals R.id.heading and
    // getResourceName gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
