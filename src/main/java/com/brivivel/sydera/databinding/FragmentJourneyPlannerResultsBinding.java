/*
 * Holds typed, final references to the child views of one inflated layout whose root is a
 * LinearLayout. bind resolves each child under the given root by resource id, in the same order as
 * the fields, and finishes by wrapping the include under R.id.menuToolbar in a
 * ToolbarJourneyPlannerBinding before calling the private constructor. A null lookup stops the
 * sequence and turns the current id into an exception message, so an instance exists only when all
 * views were found.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.appsflyer.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.brivivel.sydera.views.common.component.SCTextView;
import com.brivivel.sydera.views.common.component.SCTextViewWithCustomLinkStyle;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, since the constructor is private; getRoot satisfies the
 * ViewBinding contract.
 */
public final class FragmentJourneyPlannerResultsBinding implements ViewBinding {
  /**
   * The object passed to bind, cast to LinearLayout when the binding is built.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.first_text; most field names here differ from their layout ids, so bind is
   * the place to check which view each field holds.
   */
  @NonNull
  public final SCTextView titleText;

  @NonNull
  public final ImageView arrowImage;

  /**
   * A MaterialCardView read from R.id.cardView5.
   */
  @NonNull
  public final MaterialCardView feedbackCard;

  /**
   * Read from R.id.link_text and cast to SCTextViewWithCustomLinkStyle, a narrower type than the
   * plain SCTextView fields.
   */
  @NonNull
  public final SCTextViewWithCustomLinkStyle feedbackSurvey;

  @NonNull
  public final SCTextView secondText;

  @NonNull
  public final Guideline guideline;

  /**
   * Read from R.id.checkBox as AppCompatCheckBox; a view under that id that is not an
   * AppCompatCheckBox would fail the cast.
   */
  @NonNull
  public final AppCompatCheckBox checkBox;

  /**
   * includeOthersContainer comes from R.id.firstLayout2, journeyDetailsContainer from
   * R.id.headerContainer and suggestedRoutesContainer from R.id.thirdLayout2, all as
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout includeOthersContainer;

  @NonNull
  public final SCTextView thirdText;

  @NonNull
  public final ConstraintLayout journeyDetailsContainer;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final SCTextView fromText;

  @NonNull
  public final SCTextView toText;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout suggestedRoutesContainer;

  @NonNull
  public final RecyclerView resultsList;

  /**
   * Read from R.id.arrivalText.
   */
  @NonNull
  public final SCTextView emptyText;

  /**
   * The AppBarLayout under R.id.app_bar_layout; the toolbar include is looked up separately, and
   * both must be present.
   */
  @NonNull
  public final AppBarLayout toolbarContainer;

  @NonNull
  public final ToolbarJourneyPlannerBinding toolbar;

  private FragmentJourneyPlannerResultsBinding(@NonNull LinearLayout rootView,
      @NonNull SCTextView titleText, @NonNull ImageView arrowImage,
      @NonNull MaterialCardView feedbackCard, @NonNull SCTextViewWithCustomLinkStyle feedbackSurvey,
      @NonNull SCTextView secondText, @NonNull Guideline guideline,
      @NonNull AppCompatCheckBox checkBox, @NonNull ConstraintLayout includeOthersContainer,
      @NonNull SCTextView thirdText, @NonNull ConstraintLayout journeyDetailsContainer,
      @NonNull ImageView iconImage, @NonNull SCTextView fromText,
      @NonNull SCTextView toText, @NonNull ImageView thirdImage,
      @NonNull NestedScrollView scrollView, @NonNull ConstraintLayout suggestedRoutesContainer,
      @NonNull RecyclerView resultsList, @NonNull SCTextView emptyText,
      @NonNull AppBarLayout toolbarContainer, @NonNull ToolbarJourneyPlannerBinding toolbar) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.arrowImage = arrowImage;
    this.feedbackCard = feedbackCard;
    this.feedbackSurvey = feedbackSurvey;
    this.secondText = secondText;
    this.guideline = guideline;
    this.checkBox = checkBox;
    this.includeOthersContainer = includeOthersContainer;
    this.thirdText = thirdText;
    this.journeyDetailsContainer = journeyDetailsContainer;
    this.iconImage = iconImage;
    this.fromText = fromText;
    this.toText = toText;
    this.thirdImage = thirdImage;
    this.scrollView = scrollView;
    this.suggestedRoutesContainer = suggestedRoutesContainer;
    this.resultsList = resultsList;
    this.emptyText = emptyText;
    this.toolbarContainer = toolbarContainer;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root given to bind, already narrowed to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a LinearLayout; the cast happens only at construction, so a wrong root type
   * throws ClassCastException after all lookups pass.
   */
  @NonNull
  public static FragmentJourneyPlannerResultsBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the id of the first missing one is reported.
    int id;
    // A failed lookup breaks out of this block with id still set to the failing resource id;
    // success leaves only through the return inside.
    missingId: {
      // Example: if R.id.first_text is absent, this first lookup breaks at once, no other lookup
      // runs, and the message names R.id.first_text.
      id = R.id.first_text;
      SCTextView titleText = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.first_image;
      ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.cardView5;
      MaterialCardView feedbackCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (feedbackCard == null) {
        break missingId;
      }

      id = R.id.link_text;
      // The cast throws ClassCastException if the view found here is not an
      // SCTextViewWithCustomLinkStyle, before any of the lookups below it run.
      SCTextViewWithCustomLinkStyle feedbackSurvey = (SCTextViewWithCustomLinkStyle) ViewBindings.findChildViewById(rootView, id);
      if (feedbackSurvey == null) {
        break missingId;
      }

      id = R.id.secondText;
      SCTextView secondText = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.startGuideline2;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.checkBox;
      AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.firstLayout2;
      ConstraintLayout includeOthersContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (includeOthersContainer == null) {
        break missingId;
      }

      id = R.id.third_text;
      SCTextView thirdText = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      ConstraintLayout journeyDetailsContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (journeyDetailsContainer == null) {
        break missingId;
      }

      id = R.id.secondImage2;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.fourthText;
      SCTextView fromText = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (fromText == null) {
        break missingId;
      }

      id = R.id.fifthText;
      SCTextView toText = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (toText == null) {
        break missingId;
      }

      id = R.id.thirdImage;
      ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      // Same R.id.scrollView id as the scrollView lookup in FragmentJourneyPlannerNewBinding; each
      // binding searches only under its own rootView.
      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.thirdLayout2;
      ConstraintLayout suggestedRoutesContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (suggestedRoutesContainer == null) {
        break missingId;
      }

      id = R.id.resultsList;
      RecyclerView resultsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      id = R.id.arrivalText;
      SCTextView emptyText = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout toolbarContainer = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.menuToolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is built last, after every direct lookup has succeeded; anything its
      // bind throws is not caught here.
      ToolbarJourneyPlannerBinding binding_toolbar = ToolbarJourneyPlannerBinding.bind(toolbar);

      // Reached only when no lookup broke out; binding_toolbar fills the toolbar field in place of
      // the raw include view.
      return new FragmentJourneyPlannerResultsBinding((LinearLayout) rootView, titleText,
          arrowImage, feedbackCard, feedbackSurvey, secondText, guideline, checkBox, includeOthersContainer, thirdText,
          journeyDetailsContainer, iconImage, fromText, toText, thirdImage, scrollView, suggestedRoutesContainer,
          resultsList, emptyText, toolbarContainer, binding_toolbar);
    }
    // Only a break reaches here, so id is the failing lookup's id and the message carries its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
