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
import com.brivivel.sydera.views.buy.ticketsviews.DottedLineView;
import com.brivivel.sydera.views.common.UnifiedProgressBar;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

/**
 * Binding for a layout with thirty-one required child views, from cards and dotted lines to the
 * buy button and progress bar.
 */
public final class ViewJpTicketToBuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView image;

  @NonNull
  public final SCTextView titleText;

  @NonNull
  public final SCTextView subtitleText;

  @NonNull
  public final MaterialCardView secondCard;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final DottedLineView firstDottedLine;

  @NonNull
  public final DottedLineView secondDottedLine;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final SCButton buyButton;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ConstraintLayout secondaryLayout;

  @NonNull
  public final MaterialCardView thirdCard;

  @NonNull
  public final SCTextView thirdText;

  @NonNull
  public final DottedLineView thirdDottedLine;

  @NonNull
  public final ConstraintLayout fourthLayout;

  @NonNull
  public final SCTextView fourthText;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final SCTextView fifthText;

  @NonNull
  public final SCTextView sixthText;

  @NonNull
  public final ImageView fifthImage;

  @NonNull
  public final SCTextView seventhText;

  @NonNull
  public final UnifiedProgressBar progressBar;

  @NonNull
  public final ImageView sixthImage;

  @NonNull
  public final SCTextView eighthText;

  @NonNull
  public final View divider;

  @NonNull
  public final SCTextView ninthText;

  /**
   * Parameter order must match the argument order in bind exactly; many share a type, so a swap
   * compiles yet binds the wrong view.
   */
  private ViewJpTicketToBuyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull MaterialCardView card, @NonNull ImageView image,
      @NonNull SCTextView titleText, @NonNull SCTextView subtitleText,
      @NonNull MaterialCardView secondCard, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon, @NonNull DottedLineView firstDottedLine,
      @NonNull DottedLineView secondDottedLine, @NonNull ConstraintLayout firstLayout,
      @NonNull TextView firstLabel, @NonNull TextView secondLabel, @NonNull SCButton buyButton,
      @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout secondaryLayout,
      @NonNull MaterialCardView thirdCard, @NonNull SCTextView thirdText,
      @NonNull DottedLineView thirdDottedLine, @NonNull ConstraintLayout fourthLayout,
      @NonNull SCTextView fourthText, @NonNull ImageView fourthImage, @NonNull SCTextView fifthText,
      @NonNull SCTextView sixthText, @NonNull ImageView fifthImage, @NonNull SCTextView seventhText,
      @NonNull UnifiedProgressBar progressBar, @NonNull ImageView sixthImage,
      @NonNull SCTextView eighthText, @NonNull View divider, @NonNull SCTextView ninthText) {
    this.rootView = rootView;
    this.layout = layout;
    this.card = card;
    this.image = image;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.secondCard = secondCard;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.firstDottedLine = firstDottedLine;
    this.secondDottedLine = secondDottedLine;
    this.firstLayout = firstLayout;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.buyButton = buyButton;
    this.linearLayout = linearLayout;
    this.secondaryLayout = secondaryLayout;
    this.thirdCard = thirdCard;
    this.thirdText = thirdText;
    this.thirdDottedLine = thirdDottedLine;
    this.fourthLayout = fourthLayout;
    this.fourthText = fourthText;
    this.fourthImage = fourthImage;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.fifthImage = fifthImage;
    this.seventhText = seventhText;
    this.progressBar = progressBar;
    this.sixthImage = sixthImage;
    this.eighthText = eighthText;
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
    View root = inflater.inflate(2131558907, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJpTicketToBuyBinding bind(@NonNull View rootView) {
    // id holds the lookup that failed when the block is left early.
    int id;
    // The block lets every null check share one throw; id always holds the last lookup tried, so
    // the message names the view actually missing.
    missingId: {
      id = 2131361928;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = 2131361929;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = 2131361932;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131361933;
      SCTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A missing child here gives a NullPointerException naming its resource, not a null field
      // later; callers can rely on every field being non-null.
      id = 2131362126;
      SCTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362127;
      MaterialCardView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = 2131362260;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = 2131362355;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = 2131362508;
      DottedLineView firstDottedLine = ViewBindings.findChildViewById(rootView, id);
      if (firstDottedLine == null) {
        break missingId;
      }

      id = 2131362509;
      DottedLineView secondDottedLine = ViewBindings.findChildViewById(rootView, id);
      if (secondDottedLine == null) {
        break missingId;
      }

      id = 2131363209;
      ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = 2131363210;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = 2131363211;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = 2131363467;
      SCButton buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = 2131363468;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131363469;
      ConstraintLayout secondaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLayout == null) {
        break missingId;
      }

      id = 2131363470;
      MaterialCardView thirdCard = ViewBindings.findChildViewById(rootView, id);
      if (thirdCard == null) {
        break missingId;
      }

      id = 2131363471;
      SCTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131363624;
      DottedLineView thirdDottedLine = ViewBindings.findChildViewById(rootView, id);
      if (thirdDottedLine == null) {
        break missingId;
      }

      id = 2131363671;
      ConstraintLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthLayout == null) {
        break missingId;
      }

      id = 2131363826;
      SCTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = 2131363958;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = 2131363961;
      SCTextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = 2131363978;
      SCTextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = 2131363982;
      ImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      id = 2131363983;
      SCTextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = 2131363985;
      UnifiedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131363987;
      ImageView sixthImage = ViewBindings.findChildViewById(rootView, id);
      if (sixthImage == null) {
        break missingId;
      }

      id = 2131363988;
      SCTextView eighthText = ViewBindings.findChildViewById(rootView, id);
      if (eighthText == null) {
        break missingId;
      }

      id = 2131364085;
      // divider is a plain View, so any view type with this id passes the lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131364193;
      SCTextView ninthText = ViewBindings.findChildViewById(rootView, id);
      if (ninthText == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root; a different root type throws
      // ClassCastException after all lookups succeed.
      return new ViewJpTicketToBuyBinding((ConstraintLayout) rootView, layout, card, image,
          titleText, subtitleText, secondCard, firstIcon, secondIcon, firstDottedLine,
          secondDottedLine, firstLayout, firstLabel, secondLabel, buyButton, linearLayout,
          secondaryLayout, thirdCard, thirdText, thirdDottedLine, fourthLayout, fourthText,
          fourthImage, fifthText, sixthText, fifthImage, seventhText, progressBar, sixthImage,
          eighthText, divider, ninthText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
