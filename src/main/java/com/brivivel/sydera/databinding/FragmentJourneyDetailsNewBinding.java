/*
 * Holds typed references to the child views of one screen whose root is a LinearLayout, filled
 * once by bind and then read through final fields. bind looks up each child by resource ID in a
 * fixed order with ViewBindings.findChildViewById, and the first ID it cannot find ends the walk
 * with a NullPointerException naming that ID. The view found under R.id.toolbarBinding is not
 * stored directly: it goes through ToolbarJourneyPlannerBinding.bind, so the toolbar field holds a
 * nested binding. The constructor is private and is called only from bind, so an instance exists
 * only when all 23 lookups succeed.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCTextView;
import com.brivivel.sydera.views.plannernew.details.view.JourneyServicesHorizontalBarView;

public final class FragmentJourneyDetailsNewBinding implements ViewBinding {
  @NonNull
  public final ImageView alignmentSpacer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final View buyTicketBtnPlaceholder;

  @NonNull
  public final MaterialCardView buyTicketsCard;

  @NonNull
  public final MaterialCardView secondCard;

  @NonNull
  public final SCTextView primaryText;

  @NonNull
  public final SCTextView secondaryText;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final SCTextView tertiaryText;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final ImageView trailingIcon;

  @NonNull
  public final JourneyServicesHorizontalBarView servicesBar;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final SCTextView summaryText;

  @NonNull
  public final ConstraintLayout ragStatusBanner;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView footerIcon;

  @NonNull
  public final ToolbarJourneyPlannerBinding toolbar;

  @NonNull
  public final AppBarLayout toolbarContainer;

  @NonNull
  public final View overlayView;

  @NonNull
  public final SCTextView statusText;

  /**
   * Kept private and exposed through getRoot; it is the same object that was passed to bind, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Arguments are matched by position to the call at the end of bind. Several share a type (four
   * ImageViews, five SCTextViews, two Guidelines, two MaterialCardViews), so swapping two of them
   * still compiles but puts the wrong view in a field.
   */
  private FragmentJourneyDetailsNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView alignmentSpacer, @NonNull NestedScrollView scrollView,
      @NonNull ImageView headerIcon, @NonNull View buyTicketBtnPlaceholder, @NonNull MaterialCardView buyTicketsCard,
      @NonNull MaterialCardView secondCard, @NonNull SCTextView primaryText,
      @NonNull SCTextView secondaryText, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull SCTextView tertiaryText, @NonNull Guideline startGuideline,
      @NonNull ImageView trailingIcon, @NonNull JourneyServicesHorizontalBarView servicesBar,
      @NonNull LinearLayout bottomPanel, @NonNull MapView mapView, @NonNull SCTextView summaryText,
      @NonNull ConstraintLayout ragStatusBanner, @NonNull Guideline endGuideline,
      @NonNull ImageView footerIcon, @NonNull ToolbarJourneyPlannerBinding toolbar,
      @NonNull AppBarLayout toolbarContainer, @NonNull View overlayView, @NonNull SCTextView statusText) {
    this.rootView = rootView;
    this.alignmentSpacer = alignmentSpacer;
    this.scrollView = scrollView;
    this.headerIcon = headerIcon;
    this.buyTicketBtnPlaceholder = buyTicketBtnPlaceholder;
    this.buyTicketsCard = buyTicketsCard;
    this.secondCard = secondCard;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.coordinatorLayout = coordinatorLayout;
    this.tertiaryText = tertiaryText;
    this.startGuideline = startGuideline;
    this.trailingIcon = trailingIcon;
    this.servicesBar = servicesBar;
    this.bottomPanel = bottomPanel;
    this.mapView = mapView;
    this.summaryText = summaryText;
    this.ragStatusBanner = ragStatusBanner;
    this.endGuideline = endGuideline;
    this.footerIcon = footerIcon;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.overlayView = overlayView;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJourneyDetailsNewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so once a break fires it still holds the ID that was not found and
    // the message below can name it.
    int id;
    // Each break jumps to just after this labelled block, and the success path returns from inside
    // it, so the two lines after the block run only when a view is missing.
    missingId: {
      id = R.id.alignmentSpacer;
      // findChildViewById is generic and the result is cast to the declared type on assignment. A
      // view with the right ID but a different class throws ClassCastException here, not a
      // missing-view error.
      ImageView alignmentSpacer = ViewBindings.findChildViewById(rootView, id);
      if (alignmentSpacer == null) {
        break missingId;
      }

      // The field name does not follow the ID: the NestedScrollView under R.id.fifthButton is
      // stored as scrollView. Renaming either one means editing this lookup and the matching
      // field.
      id = R.id.fifthButton;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.secondaryIcon;
      ImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.divider3;
      // Declared as plain View, so any view class with this ID is accepted; only null fails.
      View buyTicketBtnPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (buyTicketBtnPlaceholder == null) {
        break missingId;
      }

      id = R.id.firstCard;
      MaterialCardView buyTicketsCard = ViewBindings.findChildViewById(rootView, id);
      if (buyTicketsCard == null) {
        break missingId;
      }

      id = R.id.second_card;
      MaterialCardView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = R.id.primary_text;
      SCTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      SCTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.tertiaryText;
      SCTextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryText == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.trailingIcon;
      ImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      id = R.id.cellSearchRowVBar;
      // Declared as the custom JourneyServicesHorizontalBarView, so the view with this ID must be
      // that class or a subclass of it.
      JourneyServicesHorizontalBarView servicesBar = ViewBindings.findChildViewById(rootView, id);
      if (servicesBar == null) {
        break missingId;
      }

      id = R.id.bottomPanel;
      LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.summaryText;
      SCTextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.detailsLayout2;
      ConstraintLayout ragStatusBanner = ViewBindings.findChildViewById(rootView, id);
      if (ragStatusBanner == null) {
        break missingId;
      }

      id = R.id.endGuideline2;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.footer_icon;
      ImageView footerIcon = ViewBindings.findChildViewById(rootView, id);
      if (footerIcon == null) {
        break missingId;
      }

      id = R.id.toolbarBinding;
      // An included layout is found as a plain View first, because its own children are resolved
      // by the nested binding on the next line.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs its own lookups on the included view and can throw its own
      // missing-view exception before app_bar_layout and the later IDs are checked. In that case
      // the reported name is an ID inside the toolbar layout, not one of the IDs in this method.
      ToolbarJourneyPlannerBinding binding_toolbar = ToolbarJourneyPlannerBinding.bind(toolbar);

      id = R.id.app_bar_layout;
      AppBarLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.overlayView;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.statusText2;
      SCTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly; binding_toolbar,
      // not the raw toolbar view, goes into the toolbar slot.
      return new FragmentJourneyDetailsNewBinding((LinearLayout) rootView, alignmentSpacer,
          scrollView, headerIcon, buyTicketBtnPlaceholder, buyTicketsCard, secondCard, primaryText, secondaryText,
          coordinatorLayout, tertiaryText, startGuideline, trailingIcon, servicesBar, bottomPanel,
          mapView, summaryText, ragStatusBanner, endGuideline, footerIcon, binding_toolbar, toolbarContainer,
          overlayView, statusText);
    }
    // getResourceName returns the full "package:type/entry" form. For example, a missing mapView
    // gives a message ending in ":id/mapView", which ties the crash to one view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null. Callers get this unchecked exception as soon as any required view
    // is absent, so a layout change that drops an ID fails when the screen is bound rather than
    // later on a field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
