/*
 * Binds one inflated bus-stop times row to its ten child views, looking each up by a fixed integer
 * id and keeping the typed references in public final fields. Callers either pass an existing view
 * to bind, or call inflate, which builds the layout first and then binds it; both paths end in the
 * private constructor, which only stores what bind found. A lookup that returns null ends the
 * chain and throws an exception naming the missing id, so a binding object never holds a null
 * child.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.base.LiveIcnsAnimateView;
import com.brivivel.sydera.views.common.component.MultiStyleTextField;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class ItemBusStopDetailsTimesBinding implements ViewBinding {

  @NonNull
  public final ImageView backgroundIcon;

  @NonNull
  public final SCTextView busStopDestination;

  @NonNull
  public final SCTextView expectedTimeText;

  @NonNull
  public final RelativeLayout backgroundIconContainer;

  @NonNull
  public final MultiStyleTextField busStopName;

  @NonNull
  public final LiveIcnsAnimateView liveTimeIcon;

  @NonNull
  public final LinearLayout timeContainers;

  @NonNull
  public final MultiStyleTextField busRouteForLineId;

  @NonNull
  public final MultiStyleTextField towardsForLineId;

  @NonNull
  public final SCTextView cancelledText;

  /**
   * The same object bind received, cast to RelativeLayout; getRoot hands it back.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public static ItemBusStopDetailsTimesBinding bind(@NonNull View view) {
    // i always holds the id of the lookup in progress, so when any step fails the exception below
    // reports exactly that id.
    int i = 2131362065;
    ImageView backgroundIcon = ViewBindings.findChildViewById(view, 2131362065);
    if (backgroundIcon != null) {
      i = 2131362067;
      SCTextView busStopDestination = ViewBindings.findChildViewById(view, 2131362067);
      if (busStopDestination != null) {
        i = 2131362119;
        SCTextView expectedTimeText = ViewBindings.findChildViewById(view, 2131362119);
        if (expectedTimeText != null) {
          i = 2131362309;
          RelativeLayout backgroundIconContainer = ViewBindings.findChildViewById(view, 2131362309);
          if (backgroundIconContainer != null) {
            i = 2131362533;
            MultiStyleTextField busStopName = ViewBindings.findChildViewById(view, 2131362533);
            if (busStopName != null) {
              i = 2131362771;
              LiveIcnsAnimateView liveTimeIcon = ViewBindings.findChildViewById(view, 2131362771);
              if (liveTimeIcon != null) {
                i = 2131362772;
                LinearLayout timeContainers = ViewBindings.findChildViewById(view, 2131362772);
                if (timeContainers != null) {
                  i = 2131363272;
                  MultiStyleTextField busRouteForLineId = ViewBindings.findChildViewById(view, 2131363272);
                  if (busRouteForLineId != null) {
                    i = 2131363523;
                    MultiStyleTextField towardsForLineId = ViewBindings.findChildViewById(view, 2131363523);
                    if (towardsForLineId != null) {
                      i = 2131363621;
                      SCTextView cancelledText = ViewBindings.findChildViewById(view, 2131363621);
                      if (cancelledText != null) {
                        // The cast requires the root to be a RelativeLayout; any other root type
                        // fails with ClassCastException, and only after all ten children were
                        // found.
                        return new ItemBusStopDetailsTimesBinding((RelativeLayout)view, backgroundIcon, busStopDestination, expectedTimeText, backgroundIconContainer, busStopName, liveTimeIcon, timeContainers, busRouteForLineId, towardsForLineId, cancelledText);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null; getResourceName turns the integer id left in i
    // into its resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
  }

  @NonNull
  public static ItemBusStopDetailsTimesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout's own root; attaching is then
    // done by hand, which needs a non-null parent whenever attachToParent is true.
    View view = inflater.inflate(R.layout.item_bus_stop_details_times, parent, false);
    if (attachToParent)
      parent.addView(view);
    return bind(view);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return this.rootView;
  }

  /**
   * Stores the references unchanged; only bind calls it, after checking each one is non-null.
   */
  private ItemBusStopDetailsTimesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backgroundIcon, @NonNull SCTextView busStopDestination, @NonNull SCTextView expectedTimeText, @NonNull RelativeLayout backgroundIconContainer, @NonNull MultiStyleTextField busStopName, @NonNull LiveIcnsAnimateView liveTimeIcon, @NonNull LinearLayout timeContainers, @NonNull MultiStyleTextField busRouteForLineId, @NonNull MultiStyleTextField towardsForLineId, @NonNull SCTextView cancelledText) {
    this.rootView = rootView;
    this.backgroundIcon = backgroundIcon;
    this.busStopDestination = busStopDestination;
    this.expectedTimeText = expectedTimeText;
    this.backgroundIconContainer = backgroundIconContainer;
    this.busStopName = busStopName;
    this.liveTimeIcon = liveTimeIcon;
    this.timeContainers = timeContainers;
    this.busRouteForLineId = busRouteForLineId;
    this.towardsForLineId = towardsForLineId;
    this.cancelledText = cancelledText;
  }
}
