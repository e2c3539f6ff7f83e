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
 * View binding for the active QR ticket layout; every field is a required child, so one missing
 * view fails the whole bind.
 */
public final class ViewQrActiveTicketBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView image;

  public final SCTextView busInformationActionButton;

  public final SCTextView heading;

  public final FrameLayout cardContainer;

  public final SCTextView viewQrAuthorizingText;

  public final ConstraintLayout contentLayout;

  public final ImageView cardViewAnimationBottom;

  public final ImageView busInformationIcon;

  public final LottieAnimationView cardViewAnimationTop;

  public final ConstraintLayout layoutActiveTicketTermsAndConditions;

  public final LinearLayout busInformationLayout;

  public final SCTextView layoutActiveTicketText;

  public final ImageView trafficSituationIcon;

  public final ConstraintLayout trafficSituationViewGroup;

  public final SCTextView trafficSituationTitle;

  public final SCTextView trafficSituationDetails;

  public final ConstraintLayout validityViewGroup;

  public final SCTextView validityTitle;

  public final LayoutActiveTicketTermsAndConditionsBinding termsAndConditions;

  public final SCButton ticketDetailsButton;

  public final SCTextView validityDetails;

  public final SCTextView title;

  private ViewQrActiveTicketBinding(ConstraintLayout rootView, ImageView image,
      SCTextView busInformationActionButton, SCTextView heading, FrameLayout cardContainer,
      SCTextView viewQrAuthorizingText, ConstraintLayout contentLayout,
      ImageView cardViewAnimationBottom, ImageView busInformationIcon,
      LottieAnimationView cardViewAnimationTop,
      ConstraintLayout layoutActiveTicketTermsAndConditions, LinearLayout busInformationLayout,
      SCTextView layoutActiveTicketText, ImageView trafficSituationIcon,
      ConstraintLayout trafficSituationViewGroup, SCTextView trafficSituationTitle,
      SCTextView trafficSituationDetails, ConstraintLayout validityViewGroup,
      SCTextView validityTitle, LayoutActiveTicketTermsAndConditionsBinding termsAndConditions,
      SCButton ticketDetailsButton, SCTextView validityDetails, SCTextView title) {
    this.rootView = rootView;
    this.image = image;
    this.busInformationActionButton = busInformationActionButton;
    this.heading = heading;
    this.cardContainer = cardContainer;
    this.viewQrAuthorizingText = viewQrAuthorizingText;
    this.contentLayout = contentLayout;
    this.cardViewAnimationBottom = cardViewAnimationBottom;
    this.busInformationIcon = busInformationIcon;
    this.cardViewAnimationTop = cardViewAnimationTop;
    this.layoutActiveTicketTermsAndConditions = layoutActiveTicketTermsAndConditions;
    this.busInformationLayout = busInformationLayout;
    this.layoutActiveTicketText = layoutActiveTicketText;
    this.trafficSituationIcon = trafficSituationIcon;
    this.trafficSituationViewGroup = trafficSituationViewGroup;
    this.trafficSituationTitle = trafficSituationTitle;
    this.trafficSituationDetails = trafficSituationDetails;
    this.validityViewGroup = validityViewGroup;
    this.validityTitle = validityTitle;
    this.termsAndConditions = termsAndConditions;
    this.ticketDetailsButton = ticketDetailsButton;
    this.validityDetails = validityDetails;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent false and adds the view afterwards, so bind always sees the
   * inflated layout root rather than the parent; attachToParent true with a null parent throws on
   * addView.
   */
  public static ViewQrActiveTicketBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The resource ID is used as it stands; the root it produces is cast to ConstraintLayout in
    // bind.
    View root = inflater.inflate(2131558935, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing child; otherwise returns a binding
   * holding all 22 children plus the root, which must be a ConstraintLayout or the cast fails.
   */
  public static ViewQrActiveTicketBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = 2131361799;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131361895;
      SCTextView busInformationActionButton = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (busInformationActionButton == null) {
        break missingId;
      }

      id = 2131361960;
      SCTextView heading = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = 2131361961;
      FrameLayout cardContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = 2131361962;
      SCTextView viewQrAuthorizingText = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (viewQrAuthorizingText == null) {
        break missingId;
      }

      id = 2131362053;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362768;
      ImageView cardViewAnimationBottom = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewAnimationBottom == null) {
        break missingId;
      }

      id = 2131362769;
      ImageView busInformationIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (busInformationIcon == null) {
        break missingId;
      }

      id = 2131363088;
      LottieAnimationView cardViewAnimationTop = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewAnimationTop == null) {
        break missingId;
      }

      id = 2131363100;
      ConstraintLayout layoutActiveTicketTermsAndConditions = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutActiveTicketTermsAndConditions == null) {
        break missingId;
      }

      id = 2131363276;
      LinearLayout busInformationLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (busInformationLayout == null) {
        break missingId;
      }

      id = 2131363361;
      SCTextView layoutActiveTicketText = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (layoutActiveTicketText == null) {
        break missingId;
      }

      id = 2131363404;
      ImageView trafficSituationIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (trafficSituationIcon == null) {
        break missingId;
      }

      id = 2131363405;
      ConstraintLayout trafficSituationViewGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (trafficSituationViewGroup == null) {
        break missingId;
      }

      id = 2131363406;
      SCTextView trafficSituationTitle = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (trafficSituationTitle == null) {
        break missingId;
      }

      id = 2131363465;
      SCTextView trafficSituationDetails = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (trafficSituationDetails == null) {
        break missingId;
      }

      id = 2131363792;
      ConstraintLayout validityViewGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (validityViewGroup == null) {
        break missingId;
      }

      id = 2131363793;
      SCTextView validityTitle = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (validityTitle == null) {
        break missingId;
      }

      id = 2131363872;
      // This child is the root of an included layout, so it is fetched as a plain View and wrapped
      // by its own binding.
      View termsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions == null) {
        break missingId;
      }
      // The nested bind can throw its own missing-view error before the lookups below run.
      LayoutActiveTicketTermsAndConditionsBinding binding_termsAndConditions = LayoutActiveTicketTermsAndConditionsBinding.bind(termsAndConditions);

      id = 2131363873;
      SCButton ticketDetailsButton = (SCButton) ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailsButton == null) {
        break missingId;
      }

      id = 2131364017;
      SCTextView validityDetails = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (validityDetails == null) {
        break missingId;
      }

      // This ID comes from a library R class, so the layout must use that same resource name for
      // the lookup to match.
      id = R.id.title;
      SCTextView title = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Argument order must match the constructor, where several neighbouring parameters share a
      // type and a swap would still compile.
      return new ViewQrActiveTicketBinding((ConstraintLayout) rootView, image,
          busInformationActionButton, heading, cardContainer, viewQrAuthorizingText, contentLayout,
          cardViewAnimationBottom, busInformationIcon, cardViewAnimationTop,
          layoutActiveTicketTermsAndConditions, busInformationLayout, layoutActiveTicketText,
          trafficSituationIcon, trafficSituationViewGroup, trafficSituationTitle,
          trafficSituationDetails, validityViewGroup, validityTitle, binding_termsAndConditions,
          ticketDetailsButton, validityDetails, title);
    }
    // id still holds the ID that failed, because each step assigns it before its lookup;
    // getResourceName throws if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
