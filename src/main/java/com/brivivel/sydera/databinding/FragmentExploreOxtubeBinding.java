/*
 * Gives typed access to the views of the fragment_explore_oxtube layout, whose root is a
 * ConstraintLayout. inflate builds that layout and then calls bind. bind looks up each required
 * child by resource id in a fixed order, wraps the bottom-sheet child in a
 * BottomSheetOxtubeBinding, and hands the results to the private constructor. Any missing view
 * ends bind with a NullPointerException naming its id, so a returned binding has every field set.
 * It reads the same ids as FragmentExploreBinding, plus one extra progress bar, but under
 * different field names.
 */
package com.brivivel.sydera.databinding;

import androidx.core.widget.ContentLoadingProgressBar;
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

public final class FragmentExploreOxtubeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RippleBackground rippleBackground;

  @NonNull
  public final ImageView closeDetailsButton;

  @NonNull
  public final SCTextView basketCountText;

  /**
   * A nested binding whose root is the child with id R.id.bottomSheet.
   */
  @NonNull
  public final BottomSheetOxtubeBinding bottomSheet;

  @NonNull
  public final ImageView locateButton;

  @NonNull
  public final SCTextViewWithUnderlineLink centerAdvisoryView;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final ImageView navigatorBackImage;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView recenterButton;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ImageView textToastView;

  @NonNull
  public final SCButton tabButton;

  @NonNull
  public final ProgressPieView loadingProgress;

  /**
   * Not found by id: bind uses the root view for it, so this field and getRoot return one and the
   * same instance.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View spacer;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final View footerView;
  public final ContentLoadingProgressBar loadingProgressBar;

  private FragmentExploreOxtubeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RippleBackground rippleBackground, @NonNull ImageView closeDetailsButton,
      @NonNull SCTextView basketCountText, @NonNull BottomSheetOxtubeBinding bottomSheet,
      @NonNull ImageView locateButton, @NonNull SCTextViewWithUnderlineLink centerAdvisoryView,
      @NonNull LinearLayout topBar, @NonNull ImageView navigatorBackImage,
      @NonNull CoordinatorLayout coordinator, @NonNull ImageView recenterButton,
      @NonNull MapView mapView, @NonNull ImageView textToastView, @NonNull SCButton tabButton,
      @NonNull ProgressPieView loadingProgress, @NonNull ConstraintLayout contentLayout,
      @NonNull View spacer, @NonNull TextView labelText, @NonNull ImageView menuButton,
      @NonNull View footerView, ContentLoadingProgressBar loadingProgressBar) {
    this.rootView = rootView;
    this.rippleBackground = rippleBackground;
    this.closeDetailsButton = closeDetailsButton;
    this.basketCountText = basketCountText;
    this.bottomSheet = bottomSheet;
    this.locateButton = locateButton;
    this.centerAdvisoryView = centerAdvisoryView;
    this.topBar = topBar;
    this.navigatorBackImage = navigatorBackImage;
    this.coordinator = coordinator;
    this.recenterButton = recenterButton;
    this.mapView = mapView;
    this.textToastView = textToastView;
    this.tabButton = tabButton;
    this.loadingProgress = loadingProgress;
    this.contentLayout = contentLayout;
    this.spacer = spacer;
    this.labelText = labelText;
    this.menuButton = menuButton;
    this.footerView = footerView;
      this.loadingProgressBar = loadingProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so the call returns the layout's own root, which bind needs,
   * rather than the parent; a non-null parent still supplies the layout params. Attaching is then
   * done by addView, which requires a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static FragmentExploreOxtubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_explore_oxtube, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentExploreOxtubeBinding.bind(root);
  }

  /**
   * Views are checked in constructor-parameter order and the exception reports the first absent
   * one. loadingProgressBar is checked last and by its own separate path.
   */
  @NonNull
  public static FragmentExploreOxtubeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rippleBackground;
      RippleBackground rippleBackground = ViewBindings.findChildViewById(rootView, id);
      if (rippleBackground == null) {
        break missingId;
      }

      // Names differ from ids throughout: closeDetailsButton reads R.id.primaryImage,
      // basketCountText reads R.id.titleText2, and so on down to menuButton, which reads
      // R.id.senaryImage.
      id = R.id.primaryImage;
      ImageView closeDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (closeDetailsButton == null) {
        break missingId;
      }

      id = R.id.titleText2;
      SCTextView basketCountText = ViewBindings.findChildViewById(rootView, id);
      if (basketCountText == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      View bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }
      // Runs only once the bottom-sheet child is known to exist, and before the remaining views
      // are checked.
      BottomSheetOxtubeBinding binding_bottomSheet = BottomSheetOxtubeBinding.bind(bottomSheet);

      id = R.id.secondaryImage;
      ImageView locateButton = ViewBindings.findChildViewById(rootView, id);
      if (locateButton == null) {
        break missingId;
      }

      id = R.id.linkText;
      SCTextViewWithUnderlineLink centerAdvisoryView = ViewBindings.findChildViewById(rootView, id);
      if (centerAdvisoryView == null) {
        break missingId;
      }

      id = R.id.container4;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tertiaryImage;
      ImageView navigatorBackImage = ViewBindings.findChildViewById(rootView, id);
      if (navigatorBackImage == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.quaternaryImage;
      ImageView recenterButton = ViewBindings.findChildViewById(rootView, id);
      if (recenterButton == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.quinaryImage;
      ImageView textToastView = ViewBindings.findChildViewById(rootView, id);
      if (textToastView == null) {
        break missingId;
      }

      id = R.id.actionButton11;
      SCButton tabButton = ViewBindings.findChildViewById(rootView, id);
      if (tabButton == null) {
        break missingId;
      }

      id = R.id.progressPie;
      ProgressPieView loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, but only after every
      // lookup above has succeeded.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.labelText4;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.senaryImage;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.footerView;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // This lookup does not set id and throws inline instead of breaking, so it builds the same
      // style of message straight from R.id.loadingProgressBar. The shared handler after the block
      // never reports this view.
      ContentLoadingProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, R.id.loadingProgressBar);
      if (loadingProgressBar == null) {
          throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.loadingProgressBar));
      }
      // Reached only when every lookup, including loadingProgressBar, found its view.
      return new FragmentExploreOxtubeBinding((ConstraintLayout) rootView, rippleBackground,
          closeDetailsButton, basketCountText, binding_bottomSheet, locateButton, centerAdvisoryView, topBar,
          navigatorBackImage, coordinator, recenterButton, mapView, textToastView, tabButton,
          loadingProgress, contentLayout, spacer, labelText, menuButton, footerView, loadingProgressBar);
    }
    // Reached only through a break, so id holds the first missing view among those tracked in the
    // block. getResourceName turns that number into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
