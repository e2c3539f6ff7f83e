/*
 * Gives typed access to the view_jp_price_breakdown_single layout: a MaterialCardView root holding
 * a title and an amount text. bind searches trafficSituationDetails, then uses the root as card,
 * then searches amount. It throws naming the first id it does not find.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class ViewJpPriceBreakdownSingleBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * title is read from the id trafficSituationDetails, not from an id named title.
   */
  @NonNull
  public final SCTextView title;

  /**
   * This is the same object that getRoot returns.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final SCTextView amount;

  private ViewJpPriceBreakdownSingleBinding(@NonNull MaterialCardView rootView,
      @NonNull SCTextView title, @NonNull MaterialCardView card, @NonNull SCTextView amount) {
    this.rootView = rootView;
    this.title = title;
    this.card = card;
    this.amount = amount;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJpPriceBreakdownSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_jp_price_breakdown_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJpPriceBreakdownSingleBinding bind(@NonNull View rootView) {
    // id holds the lookup that failed when the block is left early.
    int id;
    missingId: {
      id = R.id.trafficSituationDetails;
      SCTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast sits between the two lookups. If trafficSituationDetails is missing, the
      // missing-view NullPointerException comes first. Otherwise a root that is not a
      // MaterialCardView throws ClassCastException before amount is searched.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.amount;
      SCTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      return new ViewJpPriceBreakdownSingleBinding((MaterialCardView) rootView, title, card,
          amount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
