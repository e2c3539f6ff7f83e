/*
 * Holds typed references to the views of a journey-details screen whose root is a
 * CoordinatorLayout. bind looks up each required child by resource id in a fixed order and stops
 * at the first one that is absent. It then throws a NullPointerException naming that id, and
 * otherwise wraps every found view in a new binding. Field names do not always match the ids they
 * are bound to, so check bind before relying on a name.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.appsflyer.R;
import com.brivivel.sydera.views.common.component.LockableScrollView;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SlidingUpPanelLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScreenJourneyDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Found by the id button2.
   */
  @NonNull
  public final SCButton button;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Found by the id payButton.
   */
  @NonNull
  public final FrameLayout frameLayoutFour;

  /**
   * Found by the id header_icon, not an id matching the field name.
   */
  @NonNull
  public final FrameLayout frameLayoutOne;

  @NonNull
  public final FrameLayout frameLayoutThree;

  @NonNull
  public final FrameLayout frameLayoutTwo;

  /**
   * Found by the id imageView3.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final LockableScrollView scrollView;

  @NonNull
  public final SlidingUpPanelLayout slidingPanelLayout;

  /**
   * Private, so instances come only from bind, which has already checked every view for null. The
   * constructor stores the references without further checks.
   */
  private ScreenJourneyDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout relativeLayout, @NonNull SCButton button,
      @NonNull FrameLayout frameLayoutOne, @NonNull FrameLayout frameLayoutTwo,
      @NonNull FrameLayout frameLayoutThree, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FrameLayout frameLayoutFour, @NonNull ImageView imageView,
      @NonNull LockableScrollView scrollView, @NonNull SlidingUpPanelLayout slidingPanelLayout) {
    this.rootView = rootView;
    this.relativeLayout = relativeLayout;
    this.button = button;
    this.frameLayoutOne = frameLayoutOne;
    this.frameLayoutTwo = frameLayoutTwo;
    this.frameLayoutThree = frameLayoutThree;
    this.coordinatorLayout = coordinatorLayout;
    this.frameLayoutFour = frameLayoutFour;
    this.imageView = imageView;
    this.scrollView = scrollView;
    this.slidingPanelLayout = slidingPanelLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenJourneyDetailsBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break it still identifies the view
    // that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return. The code after the
    // block therefore runs only when some view was not found.
    missingId: {
      id = R.id.relativeLayout;
      // findChildViewById returns null when no view with that id exists under the root, which
      // triggers the break.
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.button2;
      SCButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.header_icon;
      FrameLayout frameLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutOne == null) {
        break missingId;
      }

      id = R.id.frameLayoutTwo;
      FrameLayout frameLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutTwo == null) {
        break missingId;
      }

      id = R.id.frameLayoutThree;
      FrameLayout frameLayoutThree = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutThree == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so it cannot break out of the block. It throws
      // ClassCastException if the root is not a CoordinatorLayout.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.payButton;
      FrameLayout frameLayoutFour = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutFour == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      LockableScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.slidingPanelLayout;
      SlidingUpPanelLayout slidingPanelLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingPanelLayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views.
      return new ScreenJourneyDetailsBinding((CoordinatorLayout) rootView, relativeLayout, button,
          frameLayoutOne, frameLayoutTwo, frameLayoutThree, coordinatorLayout, frameLayoutFour,
          imageView, scrollView, slidingPanelLayout);
    }
    // Turns the numeric id into its resource name in package:type/entry form. For example, a
    // missing scrollView produces a message naming that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
