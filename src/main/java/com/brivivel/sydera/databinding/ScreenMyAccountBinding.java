/*
 * Binds the children of an already inflated account screen to typed final fields, so callers reach
 * each view without repeated lookups. The static bind method takes the root view and looks up each
 * required child by resource id inside one labelled block. It wraps three included sub-layouts in
 * their own binding classes and then hands everything to the private constructor. If any lookup
 * returns null, control leaves the block and a NullPointerException names the missing id, so a
 * partly bound object is never returned. The root must be a NestedScrollView; it is held both as
 * the private root and as the public scrollView field.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;
import com.brivivel.sydera.views.common.component.SCTextViewButtonRole;
import com.brivivel.sydera.views.common.component.SCTextViewWithCustomLinkStyle;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScreenMyAccountBinding implements ViewBinding {
  /**
   * Root handed back by getRoot; bind passes the cast root view both here and into scrollView, so
   * the two fields refer to the same object.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final SCButton actionButton;

  @NonNull
  public final SCTextView actionLink;

  @NonNull
  public final SCTextView contactTitle;

  @NonNull
  public final SCTextViewButtonRole deleteAccountLink;

  /**
   * Bound from R.id.addressLayout, not from an id matching this field name, so the layout must
   * keep that id for bind to succeed.
   */
  @NonNull
  public final LinearLayout contactContainer;

  /**
   * Bound from R.id.secondButton; the layout id and the field name differ.
   */
  @NonNull
  public final SCTextView contactValue;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final SCTextView detailsTitle;

  @NonNull
  public final SCTextView dietaryRequirementText;

  @NonNull
  public final LinearLayout accountOptionsContainer;

  /**
   * Bound from R.id.marketingRow; search the layout by that id, not by this field name.
   */
  @NonNull
  public final RelativeLayout enableTouchIdSection;

  @NonNull
  public final SCTextView footerNote;

  @NonNull
  public final RelativeLayout notificationsRow;

  @NonNull
  public final ImageView privacyIcon;

  /**
   * Nested binding for an included layout whose root is found at R.id.employerTravelSchemeView;
   * bind creates it by calling that class's own bind on the found view.
   */
  @NonNull
  public final LayoutEmployerTravelSchemeBinding employerTravelScheme;

  /**
   * Nested binding whose root view is found at R.id.headerImage.
   */
  @NonNull
  public final LayoutMobileTicketPurchasesBinding mobileTicketPurchases;

  @NonNull
  public final LayoutPaygJourneysAndPaymentsBinding paygPanel;

  /**
   * Bound from R.id.footerText2.
   */
  @NonNull
  public final SCTextView footerText;

  @NonNull
  public final RelativeLayout paymentRow;

  /**
   * Bound from R.id.helpText.
   */
  @NonNull
  public final SCTextView textFingerprintScanExplain;

  @NonNull
  public final SCTextView infoText;

  /**
   * Bound from R.id.journeysRow, so the layout id and the field name differ.
   */
  @NonNull
  public final RelativeLayout emailNotVerifiedPanel;

  @NonNull
  public final SCTextView paymentsValue;

  /**
   * Not looked up as a child: it is the root view itself cast to NestedScrollView, the same object
   * as rootView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Bound from R.id.privacyDescriptionText.
   */
  @NonNull
  public final SCTextViewWithCustomLinkStyle linkText;

  /**
   * divider1 uses R.id.divider1, while divider2 through divider7 map to the ids divider22,
   * divider32, divider42, divider52, divider62 and divider72.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final View divider7;

  /**
   * Bound from R.id.titleText14.
   */
  @NonNull
  public final SCTextView titleText;

  @NonNull
  public final SCTextViewButtonRole paymentsViewAll;

  /**
   * Bound from R.id.marketingButton, a FrameLayout id whose name differs from this field's.
   */
  @NonNull
  public final FrameLayout setupTouchId;

  @NonNull
  public final SwitchCompat marketingSwitch;

  @NonNull
  public final SwitchCompat notificationsSwitch;

  /**
   * Bound from R.id.paygJourneysView.
   */
  @NonNull
  public final SCTextView paygTitle;

  @NonNull
  public final SCTextView paygJourneysViewAll;

  /**
   * Private, so within this class instances come only from bind, which has already null-checked
   * every child; the body stores each reference unchanged in its matching field.
   */
  private ScreenMyAccountBinding(@NonNull NestedScrollView rootView,
      @NonNull SCButton actionButton, @NonNull SCTextView actionLink,
      @NonNull SCTextView contactTitle, @NonNull SCTextViewButtonRole deleteAccountLink,
      @NonNull LinearLayout contactContainer, @NonNull SCTextView contactValue,
      @NonNull LinearLayout detailsContainer, @NonNull SCTextView detailsTitle,
      @NonNull SCTextView dietaryRequirementText, @NonNull LinearLayout accountOptionsContainer,
      @NonNull RelativeLayout enableTouchIdSection, @NonNull SCTextView footerNote,
      @NonNull RelativeLayout notificationsRow, @NonNull ImageView privacyIcon,
      @NonNull LayoutEmployerTravelSchemeBinding employerTravelScheme,
      @NonNull LayoutMobileTicketPurchasesBinding mobileTicketPurchases,
      @NonNull LayoutPaygJourneysAndPaymentsBinding paygPanel,
      @NonNull SCTextView footerText, @NonNull RelativeLayout paymentRow,
      @NonNull SCTextView textFingerprintScanExplain, @NonNull SCTextView infoText,
      @NonNull RelativeLayout emailNotVerifiedPanel, @NonNull SCTextView paymentsValue,
      @NonNull NestedScrollView scrollView,
      @NonNull SCTextViewWithCustomLinkStyle linkText, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
      @NonNull View divider5, @NonNull View divider6, @NonNull View divider7,
      @NonNull SCTextView titleText, @NonNull SCTextViewButtonRole paymentsViewAll,
      @NonNull FrameLayout setupTouchId, @NonNull SwitchCompat marketingSwitch,
      @NonNull SwitchCompat notificationsSwitch, @NonNull SCTextView paygTitle,
      @NonNull SCTextView paygJourneysViewAll) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionLink = actionLink;
    this.contactTitle = contactTitle;
    this.deleteAccountLink = deleteAccountLink;
    this.contactContainer = contactContainer;
    this.contactValue = contactValue;
    this.detailsContainer = detailsContainer;
    this.detailsTitle = detailsTitle;
    this.dietaryRequirementText = dietaryRequirementText;
    this.accountOptionsContainer = accountOptionsContainer;
    this.enableTouchIdSection = enableTouchIdSection;
    this.footerNote = footerNote;
    this.notificationsRow = notificationsRow;
    this.privacyIcon = privacyIcon;
    this.employerTravelScheme = employerTravelScheme;
    this.mobileTicketPurchases = mobileTicketPurchases;
    this.paygPanel = paygPanel;
    this.footerText = footerText;
    this.paymentRow = paymentRow;
    this.textFingerprintScanExplain = textFingerprintScanExplain;
    this.infoText = infoText;
    this.emailNotVerifiedPanel = emailNotVerifiedPanel;
    this.paymentsValue = paymentsValue;
    this.scrollView = scrollView;
    this.linkText = linkText;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.titleText = titleText;
    this.paymentsViewAll = paymentsViewAll;
    this.setupTouchId = setupTouchId;
    this.marketingSwitch = marketingSwitch;
    this.notificationsSwitch = notificationsSwitch;
    this.paygTitle = paygTitle;
    this.paygJourneysViewAll = paygJourneysViewAll;
  }

  /**
   * Resolves every child of an inflated account screen in a fixed order and fails fast on the
   * first missing one. id is reassigned before each lookup, so after a break it still holds the id
   * that failed. ViewBindings.findChildViewById searches the root's descendants and returns null
   * when none has the id. Its generic result is cast to the declared local type on assignment, so
   * a view of another class under that id throws ClassCastException instead of being reported as
   * missing.
   */
  @NonNull
  public static ScreenMyAccountBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed check runs break missingId, which skips the return at the end of the block and
    // lands on the throw below. The block can only finish normally by returning, so the throw is
    // reached only through a break.
    missingId: {
      id = R.id.actionButton;
      SCButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.actionLink;
      SCTextView actionLink = ViewBindings.findChildViewById(rootView, id);
      if (actionLink == null) {
        break missingId;
      }

      id = R.id.contactTitle;
      SCTextView contactTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactTitle == null) {
        break missingId;
      }

      id = R.id.deleteAccountLink;
      SCTextViewButtonRole deleteAccountLink = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountLink == null) {
        break missingId;
      }

      id = R.id.addressLayout;
      LinearLayout contactContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactContainer == null) {
        break missingId;
      }

      id = R.id.secondButton;
      SCTextView contactValue = ViewBindings.findChildViewById(rootView, id);
      if (contactValue == null) {
        break missingId;
      }

      id = R.id.details_container;
      LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = R.id.detailsTitle;
      SCTextView detailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailsTitle == null) {
        break missingId;
      }

      id = R.id.dietaryRequirementText;
      SCTextView dietaryRequirementText = ViewBindings.findChildViewById(rootView, id);
      if (dietaryRequirementText == null) {
        break missingId;
      }

      id = R.id.accountOptionsContainer;
      LinearLayout accountOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountOptionsContainer == null) {
        break missingId;
      }

      id = R.id.marketingRow;
      RelativeLayout enableTouchIdSection = ViewBindings.findChildViewById(rootView, id);
      if (enableTouchIdSection == null) {
        break missingId;
      }

      id = R.id.footerNote;
      SCTextView footerNote = ViewBindings.findChildViewById(rootView, id);
      if (footerNote == null) {
        break missingId;
      }

      id = R.id.notificationsRow;
      RelativeLayout notificationsRow = ViewBindings.findChildViewById(rootView, id);
      if (notificationsRow == null) {
        break missingId;
      }

      id = R.id.privacyIcon;
      ImageView privacyIcon = ViewBindings.findChildViewById(rootView, id);
      if (privacyIcon == null) {
        break missingId;
      }

      // For an included layout only the include's root is located here. The matching binding
      // class's bind then resolves the children inside that view, and any exception it raises
      // propagates out of this method unchanged.
      id = R.id.employerTravelSchemeView;
      View employerTravelSchemeView = ViewBindings.findChildViewById(rootView, id);
      if (employerTravelSchemeView == null) {
        break missingId;
      }
      LayoutEmployerTravelSchemeBinding employerTravelScheme =
          LayoutEmployerTravelSchemeBinding.bind(employerTravelSchemeView);

      // The mobile ticket purchases include is located by R.id.headerImage, not by an id matching
      // the field name.
      id = R.id.headerImage;
      View mobileTicketPurchasesView = ViewBindings.findChildViewById(rootView, id);
      if (mobileTicketPurchasesView == null) {
        break missingId;
      }
      LayoutMobileTicketPurchasesBinding mobileTicketPurchases =
          LayoutMobileTicketPurchasesBinding.bind(mobileTicketPurchasesView);

      id = R.id.paygJourneysAndPaymentsView;
      View paygJourneysAndPaymentsView = ViewBindings.findChildViewById(rootView, id);
      if (paygJourneysAndPaymentsView == null) {
        break missingId;
      }
      LayoutPaygJourneysAndPaymentsBinding paygPanel =
          LayoutPaygJourneysAndPaymentsBinding.bind(paygJourneysAndPaymentsView);

      id = R.id.footerText2;
      SCTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.paymentRow;
      RelativeLayout paymentRow = ViewBindings.findChildViewById(rootView, id);
      if (paymentRow == null) {
        break missingId;
      }

      id = R.id.helpText;
      SCTextView textFingerprintScanExplain = ViewBindings.findChildViewById(rootView, id);
      if (textFingerprintScanExplain == null) {
        break missingId;
      }

      id = R.id.info_text;
      SCTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.journeysRow;
      RelativeLayout emailNotVerifiedPanel = ViewBindings.findChildViewById(rootView, id);
      if (emailNotVerifiedPanel == null) {
        break missingId;
      }

      id = R.id.paymentView;
      SCTextView paymentsValue = ViewBindings.findChildViewById(rootView, id);
      if (paymentsValue == null) {
        break missingId;
      }

      // The root is cast here, midway through the lookups. A missing child earlier in the sequence
      // is therefore reported before a root that is not a NestedScrollView throws
      // ClassCastException, while a missing child later in the sequence is never reached in that
      // case.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.privacyDescriptionText;
      SCTextViewWithCustomLinkStyle linkText =
          ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider22;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider32;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider42;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider52;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.divider62;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.divider72;
      View divider7 = ViewBindings.findChildViewById(rootView, id);
      if (divider7 == null) {
        break missingId;
      }

      id = R.id.titleText14;
      SCTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.paymentsViewAll;
      SCTextViewButtonRole paymentsViewAll = ViewBindings.findChildViewById(rootView, id);
      if (paymentsViewAll == null) {
        break missingId;
      }

      id = R.id.marketingButton;
      FrameLayout setupTouchId = ViewBindings.findChildViewById(rootView, id);
      if (setupTouchId == null) {
        break missingId;
      }

      id = R.id.marketingSwitch;
      SwitchCompat marketingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (marketingSwitch == null) {
        break missingId;
      }

      id = R.id.notificationsSwitch;
      SwitchCompat notificationsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSwitch == null) {
        break missingId;
      }

      id = R.id.paygJourneysView;
      SCTextView paygTitle = ViewBindings.findChildViewById(rootView, id);
      if (paygTitle == null) {
        break missingId;
      }

      id = R.id.paygJourneysViewAll;
      SCTextView paygJourneysViewAll = ViewBindings.findChildViewById(rootView, id);
      if (paygJourneysViewAll == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The arguments follow the constructor's
      // parameter order, and scrollView appears twice, as root and as field. Adding a view means
      // changing the field, the constructor and this call together.
      return new ScreenMyAccountBinding(scrollView, actionButton, actionLink, contactTitle,
          deleteAccountLink, contactContainer, contactValue, detailsContainer, detailsTitle,
          dietaryRequirementText, accountOptionsContainer, enableTouchIdSection, footerNote,
          notificationsRow, privacyIcon, employerTravelScheme, mobileTicketPurchases,
          paygPanel, footerText, paymentRow, textFingerprintScanExplain, infoText, emailNotVerifiedPanel,
          paymentsValue, scrollView, linkText, divider1, divider2, divider3,
          divider4, divider5, divider6, divider7, titleText, paymentsViewAll, setupTouchId,
          marketingSwitch, notificationsSwitch, paygTitle, paygJourneysViewAll);
    }
    // Reached only by a break. getResourceName turns the failing numeric id into its full
    // package:type/entry name, for example one ending in id/privacyIcon when that image view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so bind declares no throws clause and callers meet the
    // failure only at runtime; the message is the fixed prefix joined to that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Narrows ViewBinding's View return type to NestedScrollView, so callers can use scrolling
   * methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
