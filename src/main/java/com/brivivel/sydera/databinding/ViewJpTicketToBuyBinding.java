/*
 * Binds the view_jp_ticket_to_buy layout, a ConstraintLayout root, to 31 typed child views plus
 * the root. inflate creates the layout detached, adds it to parent only on request, and hands the
 * root to bind. bind searches each child id in the same order as the fields are declared and stops
 * at the first one absent, reporting its resource name in a NullPointerException. Only when all 31
 * are found does it cast the root and call the private constructor, so every public field of a
 * returned binding is non-null.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brivivel.sydera.R;
import com.brivivel.sydera.views.buy.ticketsviews.DottedLineView;
import com.brivivel.sydera.views.common.UnifiedProgressBar;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class ViewJpTicketToBuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * layout comes from the id thirdButton even though it is a ConstraintLayout. Many fields here
   * carry names unrelated to their ids, so any change to the layout must be matched by id, not by
   * field name.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final MaterialCardView ticketCard;

  /**
   * corporateLogoImageView uses R.id.iconImage and chevronImageView uses R.id.icon_image. These
   * are two separate ids that differ only by the underscore, and swapping them would bind each
   * field to the other image.
   */
  @NonNull
  public final ImageView corporateLogoImageView;

  /**
   * titleTextView is found by messageText, while subtitleText is found by the id of the same name.
   */
  @NonNull
  public final SCTextView titleTextView;

  @NonNull
  public final SCTextView subtitleText;

  /**
   * busLabelCard is secondCard, secondIcon is start_icon, and the two dotted lines are
   * firstDottedLine and secondDottedLine.
   */
  @NonNull
  public final MaterialCardView busLabelCard;

  @NonNull
  public final ImageView chevronImageView;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final DottedLineView dotLineImageView;

  @NonNull
  public final DottedLineView secondDotLineImageView;

  /**
   * priceBreakdownLayout is firstLayout3 and priceBreakdownContainer is linearLayout. Because the
   * container is declared as a LinearLayout, the view carrying that id must be a LinearLayout or a
   * subclass, or the assignment from findChildViewById throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout priceBreakdownLayout;

  /**
   * firstLabel and secondLabel are plain TextView fields bound to first_label and second_label,
   * and buyButton is bound to buyButton.
   */
  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final SCButton buyButton;

  @NonNull
  public final LinearLayout priceBreakdownContainer;

  /**
   * multibuyLayout is secondaryLayout, adultFareInfoBanner is thirdCard and fareTypeTextView is
   * thirdText2.
   */
  @NonNull
  public final ConstraintLayout multibuyLayout;

  @NonNull
  public final MaterialCardView adultFareInfoBanner;

  @NonNull
  public final SCTextView fareTypeTextView;

  @NonNull
  public final DottedLineView thirdDottedLine;

  /**
   * servicesLayout is fourthLayout. operatorNameTextView is read from R.id.subtitleTextView, while
   * the field named subtitleTextView is read from R.id.ticketText13, so those two names point at
   * different views.
   */
  @NonNull
  public final ConstraintLayout servicesLayout;

  @NonNull
  public final SCTextView operatorNameTextView;

  @NonNull
  public final ImageView fourthImage;

  /**
   * priceTextView comes from fifth_text, fourthImage from ticket_icon and fifthImage from
   * checkIcon.
   */
  @NonNull
  public final SCTextView priceTextView;

  @NonNull
  public final SCTextView subtitleTextView;

  @NonNull
  public final ImageView fifthImage;

  /**
   * validPeriodTextView comes from seventhText, ticketProgressBar from progressBar4, sixthImage
   * from footerIcon and termsAndConditionsTextView from eighthText.
   */
  @NonNull
  public final SCTextView validPeriodTextView;

  @NonNull
  public final UnifiedProgressBar ticketProgressBar;

  @NonNull
  public final ImageView sixthImage;

  @NonNull
  public final SCTextView termsAndConditionsTextView;

  /**
   * divider is typed as a plain View, so any view type carrying divider10 is accepted without a
   * cast failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final SCTextView ninthText;

  /**
   * The constructor is private, so bind is the only way to get an instance. The arguments follow
   * field order and are stored as given, and reordering them would silently assign views of the
   * same type to the wrong fields.
   */
  private ViewJpTicketToBuyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull MaterialCardView ticketCard, @NonNull ImageView corporateLogoImageView,
      @NonNull SCTextView titleTextView, @NonNull SCTextView subtitleText,
      @NonNull MaterialCardView busLabelCard, @NonNull ImageView chevronImageView,
      @NonNull ImageView secondIcon, @NonNull DottedLineView dotLineImageView,
      @NonNull DottedLineView secondDotLineImageView, @NonNull ConstraintLayout priceBreakdownLayout,
      @NonNull TextView firstLabel, @NonNull TextView secondLabel, @NonNull SCButton buyButton,
      @NonNull LinearLayout priceBreakdownContainer, @NonNull ConstraintLayout multibuyLayout,
      @NonNull MaterialCardView adultFareInfoBanner, @NonNull SCTextView fareTypeTextView,
      @NonNull DottedLineView thirdDottedLine, @NonNull ConstraintLayout servicesLayout,
      @NonNull SCTextView operatorNameTextView, @NonNull ImageView fourthImage, @NonNull SCTextView priceTextView,
      @NonNull SCTextView subtitleTextView, @NonNull ImageView fifthImage, @NonNull SCTextView validPeriodTextView,
      @NonNull UnifiedProgressBar ticketProgressBar, @NonNull ImageView sixthImage,
      @NonNull SCTextView termsAndConditionsTextView, @NonNull View divider, @NonNull SCTextView ninthText) {
    this.rootView = rootView;
    this.layout = layout;
    this.ticketCard = ticketCard;
    this.corporateLogoImageView = corporateLogoImageView;
    this.titleTextView = titleTextView;
    this.subtitleText = subtitleText;
    this.busLabelCard = busLabelCard;
    this.chevronImageView = chevronImageView;
    this.secondIcon = secondIcon;
    this.dotLineImageView = dotLineImageView;
    this.secondDotLineImageView = secondDotLineImageView;
    this.priceBreakdownLayout = priceBreakdownLayout;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.buyButton = buyButton;
    this.priceBreakdownContainer = priceBreakdownContainer;
    this.multibuyLayout = multibuyLayout;
    this.adultFareInfoBanner = adultFareInfoBanner;
    this.fareTypeTextView = fareTypeTextView;
    this.thirdDottedLine = thirdDottedLine;
    this.servicesLayout = servicesLayout;
    this.operatorNameTextView = operatorNameTextView;
    this.fourthImage = fourthImage;
    this.priceTextView = priceTextView;
    this.subtitleTextView = subtitleTextView;
    this.fifthImage = fifthImage;
    this.validPeriodTextView = validPeriodTextView;
    this.ticketProgressBar = ticketProgressBar;
    this.sixthImage = sixthImage;
    this.termsAndConditionsTextView = termsAndConditionsTextView;
    this.divider = divider;
    this.ninthText = ninthText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJpTicketToBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout root instead of parent,
    // which bind needs. When attaching is requested, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.view_jp_ticket_to_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJpTicketToBuyBinding bind(@NonNull View rootView) {
    // id holds the lookup that failed when the block is left early.
    int id;
    // Each lookup writes its id before searching, so the statement after the block always knows
    // which view failed. For example, if thirdButton is found but card is not, id still holds
    // R.id.card at the break, the message names card, and none of the later 29 ids are searched.
    missingId: {
      id = R.id.thirdButton;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView ticketCard = ViewBindings.findChildViewById(rootView, id);
      if (ticketCard == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView corporateLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (corporateLogoImageView == null) {
        break missingId;
      }

      id = R.id.messageText;
      SCTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      SCTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.secondCard;
      MaterialCardView busLabelCard = ViewBindings.findChildViewById(rootView, id);
      if (busLabelCard == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView chevronImageView = ViewBindings.findChildViewById(rootView, id);
      if (chevronImageView == null) {
        break missingId;
      }

      id = R.id.start_icon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.firstDottedLine;
      DottedLineView dotLineImageView = ViewBindings.findChildViewById(rootView, id);
      if (dotLineImageView == null) {
        break missingId;
      }

      id = R.id.secondDottedLine;
      DottedLineView secondDotLineImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondDotLineImageView == null) {
        break missingId;
      }

      id = R.id.firstLayout3;
      ConstraintLayout priceBreakdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceBreakdownLayout == null) {
        break missingId;
      }

      id = R.id.first_label;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.second_label;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.buyButton;
      SCButton buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout priceBreakdownContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceBreakdownContainer == null) {
        break missingId;
      }

      id = R.id.secondaryLayout;
      ConstraintLayout multibuyLayout = ViewBindings.findChildViewById(rootView, id);
      if (multibuyLayout == null) {
        break missingId;
      }

      id = R.id.thirdCard;
      MaterialCardView adultFareInfoBanner = ViewBindings.findChildViewById(rootView, id);
      if (adultFareInfoBanner == null) {
        break missingId;
      }

      id = R.id.thirdText2;
      SCTextView fareTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (fareTypeTextView == null) {
        break missingId;
      }

      id = R.id.thirdDottedLine;
      DottedLineView thirdDottedLine = ViewBindings.findChildViewById(rootView, id);
      if (thirdDottedLine == null) {
        break missingId;
      }

      id = R.id.fourthLayout;
      ConstraintLayout servicesLayout = ViewBindings.findChildViewById(rootView, id);
      if (servicesLayout == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      SCTextView operatorNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (operatorNameTextView == null) {
        break missingId;
      }

      id = R.id.ticket_icon;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.fifth_text;
      SCTextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.ticketText13;
      SCTextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.checkIcon;
      ImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      id = R.id.seventhText;
      SCTextView validPeriodTextView = ViewBindings.findChildViewById(rootView, id);
      if (validPeriodTextView == null) {
        break missingId;
      }

      id = R.id.progressBar4;
      UnifiedProgressBar ticketProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (ticketProgressBar == null) {
        break missingId;
      }

      id = R.id.footerIcon;
      ImageView sixthImage = ViewBindings.findChildViewById(rootView, id);
      if (sixthImage == null) {
        break missingId;
      }

      id = R.id.eighthText;
      SCTextView termsAndConditionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsTextView == null) {
        break missingId;
      }

      id = R.id.divider10;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ninthText;
      SCTextView ninthText = ViewBindings.findChildViewById(rootView, id);
      if (ninthText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all 31 lookups succeed, so a root of
      // another type fails here with ClassCastException rather than with the missing-view message.
      return new ViewJpTicketToBuyBinding((ConstraintLayout) rootView, layout, ticketCard, corporateLogoImageView,
          titleTextView, subtitleText, busLabelCard, chevronImageView, secondIcon, dotLineImageView,
          secondDotLineImageView, priceBreakdownLayout, firstLabel, secondLabel, buyButton, priceBreakdownContainer,
          multibuyLayout, adultFareInfoBanner, fareTypeTextView, thirdDottedLine, servicesLayout, operatorNameTextView,
          fourthImage, priceTextView, subtitleTextView, fifthImage, validPeriodTextView, ticketProgressBar, sixthImage,
          termsAndConditionsTextView, divider, ninthText);
    }
    // getResourceName turns the int id back into its package:type/name form, so the message shows
    // which view the inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
