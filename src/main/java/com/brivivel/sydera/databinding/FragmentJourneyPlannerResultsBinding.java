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
 * View binding for the journey results layout; all twenty fields are required and set once in the
 * constructor.
 */
public final class FragmentJourneyPlannerResultsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SCTextView firstText;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final SCTextViewWithCustomLinkStyle linkText;

  @NonNull
  public final SCTextView secondText;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final SCTextView thirdText;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final SCTextView fourthText;

  @NonNull
  public final SCTextView fifthText;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout thirdLayout;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final SCTextView sixthText;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Nested binding for the shared toolbar include; the same toolbar binding type is used by the
   * journey planner screen.
   */
  @NonNull
  public final ToolbarJourneyPlannerBinding toolbar;

  private FragmentJourneyPlannerResultsBinding(@NonNull LinearLayout rootView,
      @NonNull SCTextView firstText, @NonNull ImageView firstImage,
      @NonNull MaterialCardView cardView, @NonNull SCTextViewWithCustomLinkStyle linkText,
      @NonNull SCTextView secondText, @NonNull Guideline guideline,
      @NonNull AppCompatCheckBox checkBox, @NonNull ConstraintLayout firstLayout,
      @NonNull SCTextView thirdText, @NonNull ConstraintLayout secondLayout,
      @NonNull ImageView secondImage, @NonNull SCTextView fourthText,
      @NonNull SCTextView fifthText, @NonNull ImageView thirdImage,
      @NonNull NestedScrollView scrollView, @NonNull ConstraintLayout thirdLayout,
      @NonNull RecyclerView resultsList, @NonNull SCTextView sixthText,
      @NonNull AppBarLayout appBar, @NonNull ToolbarJourneyPlannerBinding toolbar) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.firstImage = firstImage;
    this.cardView = cardView;
    this.linkText = linkText;
    this.secondText = secondText;
    this.guideline = guideline;
    this.checkBox = checkBox;
    this.firstLayout = firstLayout;
    this.thirdText = thirdText;
    this.secondLayout = secondLayout;
    this.secondImage = secondImage;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.thirdImage = thirdImage;
    this.scrollView = scrollView;
    this.thirdLayout = thirdLayout;
    this.resultsList = resultsList;
    this.sixthText = sixthText;
    this.appBar = appBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root passed in must be the LinearLayout from this layout; any other type fails at the
   * final cast.
   */
  @NonNull
  public static FragmentJourneyPlannerResultsBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the id of the first missing one is reported.
    int id;
    // The id variable always holds the id of the lookup being tried, so a break leaves the missing
    // view's id for the error message.
    missingId: {
      id = 2131362448;
      SCTextView firstText = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131362483;
      ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131362681;
      MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = 2131362683;
      SCTextViewWithCustomLinkStyle linkText = (SCTextViewWithCustomLinkStyle) ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = 2131362684;
      SCTextView secondText = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131362796;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The check box is looked up before its surrounding layout; the order of lookups decides
      // which missing view is reported first, not the order of the ids.
      id = 2131362899;
      AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = 2131362897;
      ConstraintLayout firstLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = 2131362898;
      SCTextView thirdText = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131362951;
      ConstraintLayout secondLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = 2131363032;
      ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131363369;
      SCTextView fourthText = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = 2131363407;
      SCTextView fifthText = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = 2131363567;
      ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      // Uses the scroll view id from a library R class; the layout has to declare the view under
      // that shared id.
      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131363837;
      ConstraintLayout thirdLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = 2131363838;
      RecyclerView resultsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      id = 2131364016;
      SCTextView sixthText = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = 2131364078;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131364080;
      // The toolbar include is fetched as a plain View and then bound separately, so its inner
      // views are validated by the nested bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarJourneyPlannerBinding binding_toolbar = ToolbarJourneyPlannerBinding.bind(toolbar);

      return new FragmentJourneyPlannerResultsBinding((LinearLayout) rootView, firstText,
          firstImage, cardView, linkText, secondText, guideline, checkBox, firstLayout, thirdText,
          secondLayout, secondImage, fourthText, fifthText, thirdImage, scrollView, thirdLayout,
          resultsList, sixthText, appBar, binding_toolbar);
    }
    // Only reached after a break, when id names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
