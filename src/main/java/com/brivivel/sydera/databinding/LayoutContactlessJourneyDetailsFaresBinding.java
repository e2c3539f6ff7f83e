/*
 * Wraps an inflated fare panel whose LinearLayout root holds four FareChipView children. bind
 * resolves them by id, and the fields expose them to the code that configures the panel. farePanel
 * is not looked up; it is the root itself, so it and rootView are the same object.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.FareChipView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutContactlessJourneyDetailsFaresBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FareChipView incompleteJourney;

  @NonNull
  public final FareChipView refundApplied;

  /**
   * This is the same LinearLayout as rootView under a second name.
   */
  @NonNull
  public final LinearLayout farePanel;

  @NonNull
  public final FareChipView dailyCapped;

  @NonNull
  public final FareChipView weeklyCapped;

  private LayoutContactlessJourneyDetailsFaresBinding(@NonNull LinearLayout rootView,
      @NonNull FareChipView incompleteJourney, @NonNull FareChipView refundApplied,
      @NonNull LinearLayout farePanel, @NonNull FareChipView dailyCapped,
      @NonNull FareChipView weeklyCapped) {
    this.rootView = rootView;
    this.incompleteJourney = incompleteJourney;
    this.refundApplied = refundApplied;
    this.farePanel = farePanel;
    this.dailyCapped = dailyCapped;
    this.weeklyCapped = weeklyCapped;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no inflate method, so the caller must supply a view already inflated from the
   * matching layout.
   */
  @NonNull
  public static LayoutContactlessJourneyDetailsFaresBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // id is set before each lookup, so a break out of this block leaves id naming the view that
    // was not found.
    missingId: {
      id = R.id.incomplete_journey;
      FareChipView incompleteJourney = ViewBindings.findChildViewById(rootView, id);
      if (incompleteJourney == null) {
        break missingId;
      }

      id = R.id.refund_applied;
      FareChipView refundApplied = ViewBindings.findChildViewById(rootView, id);
      if (refundApplied == null) {
        break missingId;
      }

      // The root is cast here instead of looked up, so this step can only throw ClassCastException
      // and never reports a missing id. id still holds refund_applied.
      LinearLayout farePanel = (LinearLayout) rootView;

      id = R.id.daily_capped;
      FareChipView dailyCapped = ViewBindings.findChildViewById(rootView, id);
      if (dailyCapped == null) {
        break missingId;
      }

      id = R.id.weekly_capped;
      FareChipView weeklyCapped = ViewBindings.findChildViewById(rootView, id);
      if (weeklyCapped == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutContactlessJourneyDetailsFaresBinding((LinearLayout) rootView, incompleteJourney,
          refundApplied, farePanel, dailyCapped, weeklyCapped);
    }
    // For example, if daily_capped is absent, the message names daily_capped, and weekly_capped is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
