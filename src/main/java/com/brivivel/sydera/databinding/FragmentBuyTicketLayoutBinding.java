/*
 * Gives typed access to 23 views under a LinearLayout root, of several widget types including
 * custom views, a ViewStub and a RecyclerView. bind resolves them by resource ID in the same order
 * as the fields and builds the binding only when all are present. Any missing view stops the
 * lookup and throws a NullPointerException carrying that ID's resource name. Several fields are
 * filled from IDs whose names differ from the field names, so the layout must provide the ID used
 * in bind, whatever the field is called.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.alert.MyMissingTicketsAlertView;
import com.brivivel.sydera.views.buy.ticketsviews.OxfordTubeView;
import com.brivivel.sydera.views.common.UnifiedProgressBar;
import com.brivivel.sydera.views.common.component.SCTextView;
import com.brivivel.sydera.views.common.filters.FiltersView;
import com.brivivel.sydera.views.network.NoNetworkConnectionAlertView;
import com.brivivel.sydera.views.picker.area.AreaPickerFieldView;

public final class FragmentBuyTicketLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Read from the view with ID sixthButton; removing or renaming that ID in the layout makes bind
   * throw.
   */
  @NonNull
  public final SCTextView areaPickerLabel;

  /**
   * Typed only as View, so any widget class under this ID satisfies the lookup; only its presence
   * is checked.
   */
  @NonNull
  public final View bottomDividerTop;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final SCTextView contentSubtitleText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final FiltersView filtersDiscountTypeHeaderView;

  @NonNull
  public final SCTextView contentTitleText;

  @NonNull
  public final LinearLayout topHeaderContainerView;

  /**
   * Read from the view with ID text_title, which must be a LinearLayout for the assignment in bind
   * to succeed.
   */
  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final MyMissingTicketsAlertView missingTicketsAlertView;

  @NonNull
  public final SCTextView infoText;

  @NonNull
  public final NoNetworkConnectionAlertView noNetworkAlertView;

  /**
   * Read from ID end_icon. A ViewStub removes itself from its parent once inflated, so bind has to
   * run while the stub is still in the hierarchy. After inflation this reference points at the
   * detached stub, not the inflated content.
   */
  @NonNull
  public final ViewStub unifiedProgressStub;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final OxfordTubeView oxfordTubeView;

  /**
   * Read from ID secondLinkText, whose view must be a NestedScrollView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AreaPickerFieldView areaPickerView;

  /**
   * Read from ID textB.
   */
  @NonNull
  public final SCTextView topContentSummaryText;

  @NonNull
  public final RecyclerView topContentRecyclerView;

  @NonNull
  public final SCTextView topContentTitleText;

  /**
   * Required at bind time alongside unifiedProgressStub; bind fails if either is absent.
   */
  @NonNull
  public final UnifiedProgressBar unifiedPrimaryLoader;

  /**
   * Private, so bind is the only way to build an instance. Arguments follow the same order as the
   * fields and the lookups.
   */
  private FragmentBuyTicketLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SCTextView areaPickerLabel, @NonNull View bottomDividerTop,
      @NonNull RelativeLayout contentContainer, @NonNull SCTextView contentSubtitleText,
      @NonNull View dividerView, @NonNull FiltersView filtersDiscountTypeHeaderView,
      @NonNull SCTextView contentTitleText, @NonNull LinearLayout topHeaderContainerView,
      @NonNull LinearLayout mainContainer, @NonNull MyMissingTicketsAlertView missingTicketsAlertView,
      @NonNull SCTextView infoText, @NonNull NoNetworkConnectionAlertView noNetworkAlertView,
      @NonNull ViewStub unifiedProgressStub, @NonNull ImageView headerImage,
      @NonNull LinearLayout footerContainer, @NonNull LinearLayout bottomContainer,
      @NonNull OxfordTubeView oxfordTubeView, @NonNull NestedScrollView scrollView,
      @NonNull AreaPickerFieldView areaPickerView, @NonNull SCTextView topContentSummaryText,
      @NonNull RecyclerView topContentRecyclerView, @NonNull SCTextView topContentTitleText,
      @NonNull UnifiedProgressBar unifiedPrimaryLoader) {
    this.rootView = rootView;
    this.areaPickerLabel = areaPickerLabel;
    this.bottomDividerTop = bottomDividerTop;
    this.contentContainer = contentContainer;
    this.contentSubtitleText = contentSubtitleText;
    this.dividerView = dividerView;
    this.filtersDiscountTypeHeaderView = filtersDiscountTypeHeaderView;
    this.contentTitleText = contentTitleText;
    this.topHeaderContainerView = topHeaderContainerView;
    this.mainContainer = mainContainer;
    this.missingTicketsAlertView = missingTicketsAlertView;
    this.infoText = infoText;
    this.noNetworkAlertView = noNetworkAlertView;
    this.unifiedProgressStub = unifiedProgressStub;
    this.headerImage = headerImage;
    this.footerContainer = footerContainer;
    this.bottomContainer = bottomContainer;
    this.oxfordTubeView = oxfordTubeView;
    this.scrollView = scrollView;
    this.areaPickerView = areaPickerView;
    this.topContentSummaryText = topContentSummaryText;
    this.topContentRecyclerView = topContentRecyclerView;
    this.topContentTitleText = topContentTitleText;
    this.unifiedPrimaryLoader = unifiedPrimaryLoader;
  }

  /**
   * Returns the LinearLayout cast from the view passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Each findChildViewById call infers its return type from the local variable it is assigned to.
   * A view found under the right ID but of another class therefore throws ClassCastException at
   * that assignment, not the missing-view NullPointerException.
   */
  @NonNull
  public static FragmentBuyTicketLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the failure path after it can read the ID of the
    // lookup that broke out.
    int id;
    missingId: {
      // Lookups stop at the first null. For example, if both contentContainer and infoText were
      // absent, the search would break out at the third lookup and only contentContainer's name
      // would appear in the message.
      id = R.id.sixthButton;
      SCTextView areaPickerLabel = ViewBindings.findChildViewById(rootView, id);
      if (areaPickerLabel == null) {
        break missingId;
      }

      id = R.id.bottomDividerTop;
      View bottomDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (bottomDividerTop == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      RelativeLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.contentSubtitleText;
      SCTextView contentSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (contentSubtitleText == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.filtersDiscountTypeHeaderView;
      FiltersView filtersDiscountTypeHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (filtersDiscountTypeHeaderView == null) {
        break missingId;
      }

      id = R.id.contentTitleText;
      SCTextView contentTitleText = ViewBindings.findChildViewById(rootView, id);
      if (contentTitleText == null) {
        break missingId;
      }

      id = R.id.topHeaderContainerView;
      LinearLayout topHeaderContainerView = ViewBindings.findChildViewById(rootView, id);
      if (topHeaderContainerView == null) {
        break missingId;
      }

      id = R.id.text_title;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.missingTicketsAlertView;
      MyMissingTicketsAlertView missingTicketsAlertView = ViewBindings.findChildViewById(rootView, id);
      if (missingTicketsAlertView == null) {
        break missingId;
      }

      id = R.id.infoText;
      SCTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.noNetworkAlertView;
      NoNetworkConnectionAlertView noNetworkAlertView = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkAlertView == null) {
        break missingId;
      }

      id = R.id.end_icon;
      ViewStub unifiedProgressStub = ViewBindings.findChildViewById(rootView, id);
      if (unifiedProgressStub == null) {
        break missingId;
      }

      id = R.id.headerImage;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.footerContainer;
      LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.oxfordTubeView;
      OxfordTubeView oxfordTubeView = ViewBindings.findChildViewById(rootView, id);
      if (oxfordTubeView == null) {
        break missingId;
      }

      id = R.id.secondLinkText;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.areaPickerView;
      AreaPickerFieldView areaPickerView = ViewBindings.findChildViewById(rootView, id);
      if (areaPickerView == null) {
        break missingId;
      }

      id = R.id.textB;
      SCTextView topContentSummaryText = ViewBindings.findChildViewById(rootView, id);
      if (topContentSummaryText == null) {
        break missingId;
      }

      id = R.id.topContentRecyclerView;
      RecyclerView topContentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (topContentRecyclerView == null) {
        break missingId;
      }

      id = R.id.topContentTitleText;
      SCTextView topContentTitleText = ViewBindings.findChildViewById(rootView, id);
      if (topContentTitleText == null) {
        break missingId;
      }

      id = R.id.unifiedPrimaryLoader;
      UnifiedProgressBar unifiedPrimaryLoader = ViewBindings.findChildViewById(rootView, id);
      if (unifiedPrimaryLoader == null) {
        break missingId;
      }

      // The root is cast only after all 23 lookups pass, so a root that is not a LinearLayout
      // throws ClassCastException here instead of the missing-view error.
      return new FragmentBuyTicketLayoutBinding((LinearLayout) rootView, areaPickerLabel,
          bottomDividerTop, contentContainer, contentSubtitleText, dividerView,
          filtersDiscountTypeHeaderView, contentTitleText, topHeaderContainerView, mainContainer,
          missingTicketsAlertView, infoText, noNetworkAlertView, unifiedProgressStub, headerImage,
          footerContainer, bottomContainer, oxfordTubeView, scrollView, areaPickerView,
          topContentSummaryText, topContentRecyclerView, topContentTitleText, unifiedPrimaryLoader);
    }
    // getResourceName returns the full package:type/entry form of the failing ID. If the ID cannot
    // be resolved, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
