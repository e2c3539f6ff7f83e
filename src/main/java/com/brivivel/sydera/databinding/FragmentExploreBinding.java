/*
 * Gives typed access to the views of an explore screen whose root is a ConstraintLayout. The
 * static bind method is the only way to build one. It looks up each required child by resource id
 * in a fixed order, wraps the bottom-sheet child in its own nested binding, and passes everything
 * to the private constructor, which only stores the references. A failed lookup ends the whole
 * bind with a NullPointerException naming the missing id, so a binding that bind returns has no
 * null field. The view tree itself must already exist when bind is called.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public final class FragmentExploreBinding implements ViewBinding {
  /**
   * Same object as contentLayout, because both come from the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RippleBackground rippleBackground;

  @NonNull
  public final ImageView primaryImage;

  @NonNull
  public final SCTextView titleText;

  /**
   * This is a nested binding, not a view; its root is the child found under R.id.bottomSheet.
   */
  @NonNull
  public final BottomSheetBinding bottomSheet;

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
   * Not looked up by id: bind casts the root view itself, so this field and getRoot return the
   * same instance.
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

  private FragmentExploreBinding(@NonNull ConstraintLayout rootView,
      @NonNull RippleBackground rippleBackground, @NonNull ImageView primaryImage,
      @NonNull SCTextView titleText, @NonNull BottomSheetBinding bottomSheet,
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
   * Lookups run in the order of the constructor's parameters, so when several views are absent the
   * message names the earliest one in that order. For example, with both rippleBackground and
   * primaryImage gone, only rippleBackground is reported.
   */
  @NonNull
  public static FragmentExploreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rippleBackground;
      RippleBackground rippleBackground = ViewBindings.findChildViewById(rootView, id);
      if (rippleBackground == null) {
        break missingId;
      }

      id = R.id.primaryImage;
      ImageView primaryImage = ViewBindings.findChildViewById(rootView, id);
      if (primaryImage == null) {
        break missingId;
      }

      // Field names need not match ids: titleText is read from R.id.titleText2, and container and
      // actionButton below come from R.id.container4 and R.id.actionButton11.
      id = R.id.titleText2;
      SCTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      View bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }
      // The bottom-sheet child is handed to its own binding class here, between the other lookups,
      // so its bind runs before the later views of this layout are checked.
      BottomSheetBinding binding_bottomSheet = BottomSheetBinding.bind(bottomSheet);

      id = R.id.secondaryImage;
      ImageView secondaryImage = ViewBindings.findChildViewById(rootView, id);
      if (secondaryImage == null) {
        break missingId;
      }

      id = R.id.linkText;
      SCTextViewWithUnderlineLink linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.container4;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tertiaryImage;
      ImageView tertiaryImage = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryImage == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.quaternaryImage;
      ImageView quaternaryImage = ViewBindings.findChildViewById(rootView, id);
      if (quaternaryImage == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.quinaryImage;
      ImageView quinaryImage = ViewBindings.findChildViewById(rootView, id);
      if (quinaryImage == null) {
        break missingId;
      }

      id = R.id.actionButton11;
      SCButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.progressPie;
      ProgressPieView progressPie = ViewBindings.findChildViewById(rootView, id);
      if (progressPie == null) {
        break missingId;
      }

      // The root itself becomes contentLayout. This cast, like the one in the return, throws
      // ClassCastException if the view passed to bind is not a ConstraintLayout, and that can
      // happen only after every earlier lookup has succeeded.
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
      ImageView senaryImage = ViewBindings.findChildViewById(rootView, id);
      if (senaryImage == null) {
        break missingId;
      }

      id = R.id.footerView;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view, so none of the arguments is null.
      return new FragmentExploreBinding((ConstraintLayout) rootView, rippleBackground, primaryImage,
          titleText, binding_bottomSheet, secondaryImage, linkText, container, tertiaryImage,
          coordinator, quaternaryImage, mapView, quinaryImage, actionButton, progressPie,
          contentLayout, spacer, labelText, senaryImage, footerView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, and it throws Resources.NotFoundException in place of this message
    // if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
