package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.FareChipView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the fares panel onto an existing view; there is no inflate, only bind.
 */
public final class LayoutContactlessJourneyDetailsFaresBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FareChipView adultFare;

  @NonNull
  public final FareChipView childFare;

  @NonNull
  public final LinearLayout farePanel;

  @NonNull
  public final FareChipView dayFare;

  @NonNull
  public final FareChipView weeklyFare;

  private LayoutContactlessJourneyDetailsFaresBinding(@NonNull LinearLayout rootView,
      @NonNull FareChipView adultFare, @NonNull FareChipView childFare,
      @NonNull LinearLayout farePanel, @NonNull FareChipView dayFare,
      @NonNull FareChipView weeklyFare) {
    this.rootView = rootView;
    this.adultFare = adultFare;
    this.childFare = childFare;
    this.farePanel = farePanel;
    this.dayFare = dayFare;
    this.weeklyFare = weeklyFare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContactlessJourneyDetailsFaresBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Stops at the first missing fare chip, leaving its id for the error message.
    missingId: {
      id = R.id.adult_fare;
      FareChipView adultFare = ViewBindings.findChildViewById(rootView, id);
      if (adultFare == null) {
        break missingId;
      }

      id = R.id.child_fare;
      FareChipView childFare = ViewBindings.findChildViewById(rootView, id);
      if (childFare == null) {
        break missingId;
      }

      // farePanel is the root itself, so it has no lookup and cannot be the reported missing id.
      LinearLayout farePanel = (LinearLayout) rootView;

      id = R.id.day_fare;
      FareChipView dayFare = ViewBindings.findChildViewById(rootView, id);
      if (dayFare == null) {
        break missingId;
      }

      id = R.id.weekly_fare;
      FareChipView weeklyFare = ViewBindings.findChildViewById(rootView, id);
      if (weeklyFare == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws; rootView and farePanel are the same
      // object.
      return new LayoutContactlessJourneyDetailsFaresBinding((LinearLayout) rootView, adultFare,
          childFare, farePanel, dayFare, weeklyFare);
    }
    // Reached only through a break; gives the resource name of the missing chip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
