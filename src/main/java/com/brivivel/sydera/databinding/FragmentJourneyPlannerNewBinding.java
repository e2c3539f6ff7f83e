/*
 * Holds typed, final references to the child views of one inflated layout whose root is a
 * LinearLayout, so callers reach them without repeated id lookups. The static bind method is the
 * only way to build an instance. It resolves each child under the given root by resource id in a
 * fixed order, wraps the include found under R.id.menuToolbar in its own
 * ToolbarJourneyPlannerBinding, and hands every result to the private constructor. When any lookup
 * returns null it stops, turns the current id into a resource name and throws, so no partly filled
 * binding ever exists.
 */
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
 * Implements ViewBinding so generic code can reach the root through getRoot; the constructor is
 * private, which leaves bind as the sole factory.
 */
public final class FragmentJourneyPlannerNewBinding implements ViewBinding {
  /**
   * The same object passed to bind, narrowed to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the ImageView with id R.id.firstImage; the field name and the layout id differ, so
   * renaming either side needs the matching change in bind.
   */
  @NonNull
  public final ImageView clearDestinationBtn;

  /**
   * Filled from R.id.secondImage.
   */
  @NonNull
  public final ImageView clearOriginBtn;

  /**
   * Filled from the view with id R.id.back_icon, cast to ImageView.
   */
  @NonNull
  public final ImageView dateImage;

  /**
   * Filled from R.id.first_button; searchButton, primaryButton and secondaryButton come from three
   * distinct ids.
   */
  @NonNull
  public final SCButton searchButton;

  /**
   * destination is read from R.id.firstEditText and origin from R.id.secondEditText, both as
   * SCEditTextFullStyle.
   */
  @NonNull
  public final SCEditTextFullStyle destination;

  @NonNull
  public final SCTextView fromText;

  @NonNull
  public final ImageView locationImage;

  @NonNull
  public final ImageView fifthImage;

  @NonNull
  public final SCTextView headerText;

  @NonNull
  public final SCTextView searchLabel;

  /**
   * Read from R.id.scroll_view, a different id from the R.id.scrollView behind the scrollView
   * field, so the two NestedScrollView fields refer to separate views.
   */
  @NonNull
  public final NestedScrollView locationSearchContainer;

  /**
   * Read from R.id.firstList; resultsList comes from R.id.alternativeList.
   */
  @NonNull
  public final RecyclerView locationSearchList;

  /**
   * A ConstraintLayout Guideline read from R.id.guideline2; it is required like every other view,
   * so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MyMissingTicketsAlertView missingTicketsAlert;

  @NonNull
  public final NoNetworkConnectionAlertView noNetworkConnectionAlert;

  @NonNull
  public final SCEditTextFullStyle origin;

  @NonNull
  public final CardView originDestinationContainer;

  /**
   * Typed as plain View because bind looks it up without a cast.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final SCButton primaryButton;

  @NonNull
  public final SCButton secondaryButton;

  @NonNull
  public final SCTextView secondaryButtonText;

  @NonNull
  public final LinearLayout recentTicketsGroup;

  /**
   * Read from R.id.third_layout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView sixthImage;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final ImageView seventhImage;

  /**
   * Not a view but the nested binding built from the include under R.id.menuToolbar; the include's
   * own views are reached through it.
   */
  @NonNull
  public final ToolbarJourneyPlannerBinding toolbar;

  @NonNull
  public final SCTextView timeText;

  @NonNull
  public final SCTextView titleText;

  @NonNull
  public final SCTextView toText;

  /**
   * The last three fields come from R.id.empty_icon, R.id.emptyTitleText and
   * R.id.emptyMessageText, which are also the last three lookups in bind.
   */
  @NonNull
  public final ImageView eighthImage;

  @NonNull
  public final SCTextView eighthText;

  @NonNull
  public final SCTextView ninthText;

  private FragmentJourneyPlannerNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clearDestinationBtn, @NonNull ImageView clearOriginBtn, @NonNull ImageView dateImage,
      @NonNull SCButton searchButton, @NonNull SCEditTextFullStyle destination,
      @NonNull SCTextView fromText, @NonNull ImageView locationImage, @NonNull ImageView fifthImage,
      @NonNull SCTextView headerText, @NonNull SCTextView searchLabel,
      @NonNull NestedScrollView locationSearchContainer, @NonNull RecyclerView locationSearchList,
      @NonNull Guideline guideline, @NonNull MyMissingTicketsAlertView missingTicketsAlert,
      @NonNull NoNetworkConnectionAlertView noNetworkConnectionAlert,
      @NonNull SCEditTextFullStyle origin, @NonNull CardView originDestinationContainer,
      @NonNull View dividerView, @NonNull SCButton primaryButton, @NonNull SCButton secondaryButton,
      @NonNull SCTextView secondaryButtonText, @NonNull LinearLayout recentTicketsGroup,
      @NonNull ConstraintLayout contentLayout, @NonNull NestedScrollView scrollView,
      @NonNull ImageView sixthImage, @NonNull RecyclerView resultsList,
      @NonNull ImageView seventhImage, @NonNull ToolbarJourneyPlannerBinding toolbar,
      @NonNull SCTextView timeText, @NonNull SCTextView titleText,
      @NonNull SCTextView toText, @NonNull ImageView eighthImage,
      @NonNull SCTextView eighthText, @NonNull SCTextView ninthText) {
    this.rootView = rootView;
    this.clearDestinationBtn = clearDestinationBtn;
    this.clearOriginBtn = clearOriginBtn;
    this.dateImage = dateImage;
    this.searchButton = searchButton;
    this.destination = destination;
    this.fromText = fromText;
    this.locationImage = locationImage;
    this.fifthImage = fifthImage;
    this.headerText = headerText;
    this.searchLabel = searchLabel;
    this.locationSearchContainer = locationSearchContainer;
    this.locationSearchList = locationSearchList;
    this.guideline = guideline;
    this.missingTicketsAlert = missingTicketsAlert;
    this.noNetworkConnectionAlert = noNetworkConnectionAlert;
    this.origin = origin;
    this.originDestinationContainer = originDestinationContainer;
    this.dividerView = dividerView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.secondaryButtonText = secondaryButtonText;
    this.recentTicketsGroup = recentTicketsGroup;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.sixthImage = sixthImage;
    this.resultsList = resultsList;
    this.seventhImage = seventhImage;
    this.toolbar = toolbar;
    this.timeText = timeText;
    this.titleText = titleText;
    this.toText = toText;
    this.eighthImage = eighthImage;
    this.eighthText = eighthText;
    this.ninthText = ninthText;
  }

  /**
   * Returns the root given to bind with its narrower LinearLayout type, so callers need no cast;
   * each call yields the same instance.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Runs the lookups in field order, builds the nested toolbar binding midway, then constructs the
   * binding. rootView must be a LinearLayout: the cast happens only in the return statement, so a
   * wrong root type gives ClassCastException after all lookups have succeeded, not the
   * missing-view error.
   */
  @NonNull
  public static FragmentJourneyPlannerNewBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the id of the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below; success leaves it
    // only through the return at its end, so the code after the block runs only on failure.
    missingId: {
      // id is assigned before each lookup so that it still holds the failing id after a break.
      // Example: if only R.id.back_icon is absent, the first two lookups succeed, the third breaks
      // with id equal to R.id.back_icon, and the message names that resource.
      id = R.id.firstImage;
      // If the view under this id exists but is not an ImageView, the cast throws
      // ClassCastException instead; the same holds for each typed lookup below.
      ImageView clearDestinationBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearDestinationBtn == null) {
        break missingId;
      }

      id = R.id.secondImage;
      ImageView clearOriginBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearOriginBtn == null) {
        break missingId;
      }

      id = R.id.back_icon;
      ImageView dateImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dateImage == null) {
        break missingId;
      }

      id = R.id.first_button;
      SCButton searchButton = (SCButton) ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.firstEditText;
      SCEditTextFullStyle destination = (SCEditTextFullStyle) ViewBindings.findChildViewById(rootView, id);
      if (destination == null) {
        break missingId;
      }

      id = R.id.firstText2;
      SCTextView fromText = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (fromText == null) {
        break missingId;
      }

      id = R.id.fourthImage;
      ImageView locationImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (locationImage == null) {
        break missingId;
      }

      id = R.id.fifthImage;
      ImageView fifthImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      id = R.id.second_text;
      SCTextView headerText = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.thirdText;
      SCTextView searchLabel = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (searchLabel == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView locationSearchContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (locationSearchContainer == null) {
        break missingId;
      }

      id = R.id.firstList;
      RecyclerView locationSearchList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (locationSearchList == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.missingTicketsAlert;
      MyMissingTicketsAlertView missingTicketsAlert = (MyMissingTicketsAlertView) ViewBindings.findChildViewById(rootView, id);
      if (missingTicketsAlert == null) {
        break missingId;
      }

      id = R.id.no_network_alert;
      NoNetworkConnectionAlertView noNetworkConnectionAlert = (NoNetworkConnectionAlertView) ViewBindings.findChildViewById(rootView, id);
      if (noNetworkConnectionAlert == null) {
        break missingId;
      }

      id = R.id.secondEditText;
      SCEditTextFullStyle origin = (SCEditTextFullStyle) ViewBindings.findChildViewById(rootView, id);
      if (origin == null) {
        break missingId;
      }

      id = R.id.inputCard;
      CardView originDestinationContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (originDestinationContainer == null) {
        break missingId;
      }

      id = R.id.divider_view;
      // No cast here, so any View subclass under R.id.divider_view is accepted.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.second_button;
      SCButton primaryButton = (SCButton) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.third_button;
      SCButton secondaryButton = (SCButton) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.fourth_text;
      SCTextView secondaryButtonText = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButtonText == null) {
        break missingId;
      }

      id = R.id.sectionLayout;
      LinearLayout recentTicketsGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (recentTicketsGroup == null) {
        break missingId;
      }

      id = R.id.third_layout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sixthImage;
      ImageView sixthImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sixthImage == null) {
        break missingId;
      }

      id = R.id.alternativeList;
      RecyclerView resultsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      id = R.id.seventhImage;
      ImageView seventhImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (seventhImage == null) {
        break missingId;
      }

      id = R.id.menuToolbar;
      // The include is fetched as a plain View; its typed children are resolved by the nested
      // binding below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested binding is built even when a later view
      // is missing and this method then throws; anything it throws is not caught here and leaves
      // bind unchanged.
      ToolbarJourneyPlannerBinding binding_toolbar = ToolbarJourneyPlannerBinding.bind(toolbar);

      // id is reassigned again, so a failure from here on reports its own id rather than
      // R.id.menuToolbar.
      id = R.id.fifthText2;
      SCTextView timeText = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.sixthText;
      SCTextView titleText = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.seventh_text;
      SCTextView toText = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (toText == null) {
        break missingId;
      }

      id = R.id.empty_icon;
      ImageView eighthImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (eighthImage == null) {
        break missingId;
      }

      id = R.id.emptyTitleText;
      SCTextView eighthText = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (eighthText == null) {
        break missingId;
      }

      id = R.id.emptyMessageText;
      SCTextView ninthText = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (ninthText == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; binding_toolbar, not the raw include view, fills
      // the toolbar field.
      return new FragmentJourneyPlannerNewBinding((LinearLayout) rootView, clearDestinationBtn,
          clearOriginBtn, dateImage, searchButton, destination, fromText, locationImage, fifthImage,
          headerText, searchLabel, locationSearchContainer, locationSearchList, guideline, missingTicketsAlert,
          noNetworkConnectionAlert, origin, originDestinationContainer, dividerView, primaryButton, secondaryButton,
          secondaryButtonText, recentTicketsGroup, contentLayout, scrollView, sixthImage, resultsList,
          seventhImage, binding_toolbar, timeText, titleText, toText, eighthImage,
          eighthText, ninthText);
    }
    // getResourceName returns the full name of the id in package:type/entry form. The block label
    // and this local are both called missingId without clashing, because Java keeps labels in a
    // separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as NullPointerException with the resource name appended, so a layout change
    // that drops or renames a required id is reported by name at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
