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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;
import com.google.android.gms.maps.MapView;
import com.brivivel.sydera.views.base.RippleBackground;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;
import com.brivivel.sydera.views.common.component.SCTextViewWithUnderlineLink;
import com.brivivel.sydera.views.progress.ProgressPieView;

/**
 * Same view set as FragmentExploreBinding, except that the bottom sheet is bound with
 * BottomSheetOxtubeBinding. Keep the two in step when the shared views change.
 */
public final class FragmentExploreOxtubeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RippleBackground rippleBackground;

  @NonNull
  public final ImageView primaryImage;

  @NonNull
  public final SCTextView titleText;

  /**
   * Typed to the variant's own bottom sheet layout, so code written for the other explore
   * binding's bottom sheet does not apply here.
   */
  @NonNull
  public final BottomSheetOxtubeBinding bottomSheet;

  @NonNull
  public final ImageView secondaryImage;

  @NonNull
  public final SCTextViewWithUnderlineLink linkText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView tertiaryImage;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView quaternaryImage;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ImageView quinaryImage;

  @NonNull
  public final SCButton actionButton;

  @NonNull
  public final ProgressPieView progressPie;

  /**
   * Same object as getRoot(), because the root carries this id.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View spacer;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView senaryImage;

  @NonNull
  public final View footerView;

  private FragmentExploreOxtubeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RippleBackground rippleBackground, @NonNull ImageView primaryImage,
      @NonNull SCTextView titleText, @NonNull BottomSheetOxtubeBinding bottomSheet,
      @NonNull ImageView secondaryImage, @NonNull SCTextViewWithUnderlineLink linkText,
      @NonNull LinearLayout container, @NonNull ImageView tertiaryImage,
      @NonNull CoordinatorLayout coordinator, @NonNull ImageView quaternaryImage,
      @NonNull MapView mapView, @NonNull ImageView quinaryImage, @NonNull SCButton actionButton,
      @NonNull ProgressPieView progressPie, @NonNull ConstraintLayout contentLayout,
      @NonNull View spacer, @NonNull TextView labelText, @NonNull ImageView senaryImage,
      @NonNull View footerView) {
    this.rootView = rootView;
    this.rippleBackground = rippleBackground;
    this.primaryImage = primaryImage;
    this.titleText = titleText;
    this.bottomSheet = bottomSheet;
    this.secondaryImage = secondaryImage;
    this.linkText = linkText;
    this.container = container;
    this.tertiaryImage = tertiaryImage;
    this.coordinator = coordinator;
    this.quaternaryImage = quaternaryImage;
    this.mapView = mapView;
    this.quinaryImage = quinaryImage;
    this.actionButton = actionButton;
    this.progressPie = progressPie;
    this.contentLayout = contentLayout;
    this.spacer = spacer;
    this.labelText = labelText;
    this.senaryImage = senaryImage;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The view is always inflated detached and then added by hand, so that bind runs on the layout's
   * own root whatever attachToParent is. A true attachToParent with a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentExploreOxtubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558563, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentExploreOxtubeBinding.bind(root);
  }

  /**
   * Throws on the first required view that is not found. Views that do exist but have the wrong
   * type fail with ClassCastException inside the lookup instead.
   */
  @NonNull
  public static FragmentExploreOxtubeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = 2131361957;
      RippleBackground rippleBackground = ViewBindings.findChildViewById(rootView, id);
      if (rippleBackground == null) {
        break missingId;
      }

      id = 2131362014;
      ImageView primaryImage = ViewBindings.findChildViewById(rootView, id);
      if (primaryImage == null) {
        break missingId;
      }

      id = 2131362016;
      SCTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362047;
      View bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }
      // The nested bind throws its own error if any view of the included layout is missing.
      BottomSheetOxtubeBinding binding_bottomSheet = BottomSheetOxtubeBinding.bind(bottomSheet);

      id = 2131362231;
      ImageView secondaryImage = ViewBindings.findChildViewById(rootView, id);
      if (secondaryImage == null) {
        break missingId;
      }

      id = 2131362232;
      SCTextViewWithUnderlineLink linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = 2131362233;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131362291;
      ImageView tertiaryImage = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryImage == null) {
        break missingId;
      }

      id = 2131362347;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = 2131362369;
      ImageView quaternaryImage = ViewBindings.findChildViewById(rootView, id);
      if (quaternaryImage == null) {
        break missingId;
      }

      id = 2131363108;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = 2131363236;
      ImageView quinaryImage = ViewBindings.findChildViewById(rootView, id);
      if (quinaryImage == null) {
        break missingId;
      }

      id = 2131363521;
      SCButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131363529;
      ProgressPieView progressPie = ViewBindings.findChildViewById(rootView, id);
      if (progressPie == null) {
        break missingId;
      }

      // The root itself is this view, so it is taken by cast, not by lookup, and id is left
      // unchanged.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Resolved through another package's R class, so that constant has to match the id used in
      // the layout.
      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = 2131363919;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131363977;
      ImageView senaryImage = ViewBindings.findChildViewById(rootView, id);
      if (senaryImage == null) {
        break missingId;
      }

      id = 2131364086;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      return new FragmentExploreOxtubeBinding((ConstraintLayout) rootView, rippleBackground,
          primaryImage, titleText, binding_bottomSheet, secondaryImage, linkText, container,
          tertiaryImage, coordinator, quaternaryImage, mapView, quinaryImage, actionButton,
          progressPie, contentLayout, spacer, labelText, senaryImage, footerView);
    }
    // The resource name of the last id tried is the view that was not found, because every earlier
    // lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
