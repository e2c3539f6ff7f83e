package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.appsflyer.R;
import com.brivivel.sydera.views.alert.MyMissingTicketsAlertView;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCEditTextFullStyle;
import com.brivivel.sydera.views.common.component.SCTextView;
import com.brivivel.sydera.views.network.NoNetworkConnectionAlertView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the journey planner layout; every field is a required child of the LinearLayout
 * root, so each is non-null once bind returns.
 */
public final class FragmentJourneyPlannerNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final SCButton firstButton;

  @NonNull
  public final SCEditTextFullStyle firstEditText;

  @NonNull
  public final SCTextView firstText;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ImageView fifthImage;

  @NonNull
  public final SCTextView secondText;

  @NonNull
  public final SCTextView thirdText;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MyMissingTicketsAlertView missingTicketsAlert;

  @NonNull
  public final NoNetworkConnectionAlertView noNetworkAlert;

  @NonNull
  public final SCEditTextFullStyle secondEditText;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final SCButton secondButton;

  @NonNull
  public final SCButton thirdButton;

  @NonNull
  public final SCTextView fourthText;

  @NonNull
  public final LinearLayout innerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView sixthImage;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final ImageView seventhImage;

  /**
   * Holds a nested binding for the included toolbar, not the raw view, so its children are reached
   * through this field.
   */
  @NonNull
  public final ToolbarJourneyPlannerBinding toolbar;

  @NonNull
  public final SCTextView fifthText;

  @NonNull
  public final SCTextView sixthText;

  @NonNull
  public final SCTextView seventhText;

  @NonNull
  public final ImageView eighthImage;

  @NonNull
  public final SCTextView eighthText;

  @NonNull
  public final SCTextView ninthText;

  /**
   * Private so instances come only from bind, which guarantees every argument was found before
   * construction.
   */
  private FragmentJourneyPlannerNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull SCButton firstButton, @NonNull SCEditTextFullStyle firstEditText,
      @NonNull SCTextView firstText, @NonNull ImageView fourthImage, @NonNull ImageView fifthImage,
      @NonNull SCTextView secondText, @NonNull SCTextView thirdText,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView firstList,
      @NonNull Guideline guideline, @NonNull MyMissingTicketsAlertView missingTicketsAlert,
      @NonNull NoNetworkConnectionAlertView noNetworkAlert,
      @NonNull SCEditTextFullStyle secondEditText, @NonNull CardView cardView,
      @NonNull View dividerView, @NonNull SCButton secondButton, @NonNull SCButton thirdButton,
      @NonNull SCTextView fourthText, @NonNull LinearLayout innerLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull NestedScrollView scrollView,
      @NonNull ImageView sixthImage, @NonNull RecyclerView secondList,
      @NonNull ImageView seventhImage, @NonNull ToolbarJourneyPlannerBinding toolbar,
      @NonNull SCTextView fifthText, @NonNull SCTextView sixthText,
      @NonNull SCTextView seventhText, @NonNull ImageView eighthImage,
      @NonNull SCTextView eighthText, @NonNull SCTextView ninthText) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.firstButton = firstButton;
    this.firstEditText = firstEditText;
    this.firstText = firstText;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.nestedScrollView = nestedScrollView;
    this.firstList = firstList;
    this.guideline = guideline;
    this.missingTicketsAlert = missingTicketsAlert;
    this.noNetworkAlert = noNetworkAlert;
    this.secondEditText = secondEditText;
    this.cardView = cardView;
    this.dividerView = dividerView;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthText = fourthText;
    this.innerLayout = innerLayout;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.sixthImage = sixthImage;
    this.secondList = secondList;
    this.seventhImage = seventhImage;
    this.toolbar = toolbar;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthImage = eighthImage;
    this.eighthText = eighthText;
    this.ninthText = ninthText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Binds an already inflated view; the root must be a LinearLayout or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentJourneyPlannerNewBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the id of the first missing one is reported.
    int id;
    // Each lookup stores its id before searching, so on a break the id left in the variable names
    // exactly the view that was missing.
    missingId: {
      // Lookups run in layout order and stop at the first absence; later views are never searched
      // after a miss.
      id = 2131362043;
      ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131362271;
      ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131362273;
      ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = 2131362394;
      SCButton firstButton = (SCButton) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131362447;
      SCEditTextFullStyle firstEditText = (SCEditTextFullStyle) ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = 2131362552;
      SCTextView firstText = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131362755;
      ImageView fourthImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = 2131362828;
      ImageView fifthImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      id = 2131362829;
      SCTextView secondText = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131362830;
      SCTextView thirdText = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131363062;
      NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = 2131363063;
      RecyclerView firstList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = 2131363151;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = 2131363155;
      MyMissingTicketsAlertView missingTicketsAlert = (MyMissingTicketsAlertView) ViewBindings.findChildViewById(rootView, id);
      if (missingTicketsAlert == null) {
        break missingId;
      }

      id = 2131363312;
      NoNetworkConnectionAlertView noNetworkAlert = (NoNetworkConnectionAlertView) ViewBindings.findChildViewById(rootView, id);
      if (noNetworkAlert == null) {
        break missingId;
      }

      id = 2131363366;
      SCEditTextFullStyle secondEditText = (SCEditTextFullStyle) ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = 2131363370;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = 2131363371;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131363409;
      SCButton secondButton = (SCButton) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = 2131363451;
      SCButton thirdButton = (SCButton) ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = 2131363519;
      SCTextView fourthText = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = 2131363520;
      LinearLayout innerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = 2131363584;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // This id comes from a library R class, so the layout must use that same scroll view id for
      // the lookup to succeed.
      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131363843;
      ImageView sixthImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sixthImage == null) {
        break missingId;
      }

      id = 2131364013;
      RecyclerView secondList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = 2131364073;
      ImageView seventhImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (seventhImage == null) {
        break missingId;
      }

      id = 2131364080;
      // Found as a plain View because it is an included layout; the nested bind call below checks
      // its own children and can throw for them too.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Binding the include happens before the remaining lookups, so a missing child inside the
      // toolbar surfaces even when later views are also absent.
      ToolbarJourneyPlannerBinding binding_toolbar = ToolbarJourneyPlannerBinding.bind(toolbar);

      id = 2131364241;
      SCTextView fifthText = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = 2131364243;
      SCTextView sixthText = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = 2131364245;
      SCTextView seventhText = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = 2131364258;
      ImageView eighthImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (eighthImage == null) {
        break missingId;
      }

      id = 2131364259;
      SCTextView eighthText = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (eighthText == null) {
        break missingId;
      }

      id = 2131364260;
      SCTextView ninthText = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (ninthText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast assumes the root type declared by the
      // layout.
      return new FragmentJourneyPlannerNewBinding((LinearLayout) rootView, firstImage,
          secondImage, thirdImage, firstButton, firstEditText, firstText, fourthImage, fifthImage,
          secondText, thirdText, nestedScrollView, firstList, guideline, missingTicketsAlert,
          noNetworkAlert, secondEditText, cardView, dividerView, secondButton, thirdButton,
          fourthText, innerLayout, contentLayout, scrollView, sixthImage, secondList,
          seventhImage, binding_toolbar, fifthText, sixthText, seventhText, eighthImage,
          eighthText, ninthText);
    }
    // The numeric id is turned into its resource name, so the error message shows a readable name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException to signal a layout that does not match this binding, not a
    // null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
