/*
 * Gives typed access to a journey-details screen whose root is a CoordinatorLayout. It holds a
 * header, an action button, four frames, an icon, a lockable scroll view, a sliding-up panel and a
 * facilities pop-up frame. bind finds each of these by resource id in a fixed order and reuses the
 * root itself as the coordinator field. It then passes everything to the private constructor. The
 * first absent id ends bind with a NullPointerException naming it.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;
import com.brivivel.sydera.views.common.component.LockableScrollView;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SlidingUpPanelLayout;

public final class FragmentJourneyDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final SCButton actionButton;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final FrameLayout thirdFrame;

  /**
   * Same object as the root: bind fills it by casting the view it was given, not by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout fourthFrame;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LockableScrollView scrollView;

  @NonNull
  public final SlidingUpPanelLayout slidingPanel;

  @NonNull
  public final FrameLayout facilitiesPopUpView;

  private FragmentJourneyDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout headerLayout, @NonNull SCButton actionButton,
      @NonNull FrameLayout firstFrame, @NonNull FrameLayout secondFrame,
      @NonNull FrameLayout thirdFrame, @NonNull CoordinatorLayout coordinator,
      @NonNull FrameLayout fourthFrame, @NonNull ImageView iconView,
      @NonNull LockableScrollView scrollView, @NonNull SlidingUpPanelLayout slidingPanel,
      @NonNull FrameLayout facilitiesPopUpView) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.actionButton = actionButton;
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
    this.thirdFrame = thirdFrame;
    this.coordinator = coordinator;
    this.fourthFrame = fourthFrame;
    this.iconView = iconView;
    this.scrollView = scrollView;
    this.slidingPanel = slidingPanel;
    this.facilitiesPopUpView = facilitiesPopUpView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJourneyDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // The field name drops the suffix of its id, R.id.actionButton7.
      id = R.id.actionButton7;
      SCButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.firstFrame;
      FrameLayout firstFrame = ViewBindings.findChildViewById(rootView, id);
      if (firstFrame == null) {
        break missingId;
      }

      id = R.id.secondFrame;
      FrameLayout secondFrame = ViewBindings.findChildViewById(rootView, id);
      if (secondFrame == null) {
        break missingId;
      }

      id = R.id.thirdFrame;
      FrameLayout thirdFrame = ViewBindings.findChildViewById(rootView, id);
      if (thirdFrame == null) {
        break missingId;
      }

      // The root doubles as coordinator. This cast throws ClassCastException if the root is not a
      // CoordinatorLayout, which can happen only after the header, button and first three frames
      // were found.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.fourthFrame;
      FrameLayout fourthFrame = ViewBindings.findChildViewById(rootView, id);
      if (fourthFrame == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      LockableScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.slidingPanel;
      SlidingUpPanelLayout slidingPanel = ViewBindings.findChildViewById(rootView, id);
      if (slidingPanel == null) {
        break missingId;
      }

      // The last lookup, so a missing pop-up frame is reported only when all nine earlier lookups
      // succeed.
      id = R.id.facilitiesPopUpView;
      FrameLayout facilitiesPopUpView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (facilitiesPopUpView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded, so no argument is null.
      return new FragmentJourneyDetailsBinding((CoordinatorLayout) rootView, headerLayout,
          actionButton, firstFrame, secondFrame, thirdFrame, coordinator, fourthFrame, iconView,
          scrollView, slidingPanel,
          facilitiesPopUpView);
    }
    // getResourceName maps the stored id to its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
