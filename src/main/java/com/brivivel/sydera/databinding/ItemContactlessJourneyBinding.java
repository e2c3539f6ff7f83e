/*
 * Binds a contactless journey row: a ConstraintLayout root with SCTextView date, journey count,
 * total charges and expand label, an AppCompatImageView expand arrow, and a RecyclerView for
 * journey details. Both inflate overloads end in bind. bind resolves the six children in a fixed
 * order and throws NullPointerException on the first absent one. The one-argument overload passes
 * a null parent and no attachment.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemContactlessJourneyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SCTextView date;

  @NonNull
  public final SCTextView journeysCount;

  @NonNull
  public final SCTextView totalCharges;

  @NonNull
  public final SCTextView expandLabel;

  @NonNull
  public final AppCompatImageView expandArrow;

  @NonNull
  public final RecyclerView rvJourneysDetails;

  private ItemContactlessJourneyBinding(@NonNull ConstraintLayout rootView,
      @NonNull SCTextView date, @NonNull SCTextView journeysCount, @NonNull SCTextView totalCharges,
      @NonNull SCTextView expandLabel, @NonNull AppCompatImageView expandArrow, @NonNull RecyclerView rvJourneysDetails) {
    this.rootView = rootView;
    this.date = date;
    this.journeysCount = journeysCount;
    this.totalCharges = totalCharges;
    this.expandLabel = expandLabel;
    this.expandArrow = expandArrow;
    this.rvJourneysDetails = rvJourneysDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactlessJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not set from a container at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactlessJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives the row root instead of the parent. When
    // attachToParent is true the row is added to parent afterwards, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_contactless_journey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactlessJourneyBinding bind(@NonNull View rootView) {
    // On a miss, id keeps the ID of that lookup. For example, if totalCharges is absent, the error names
    // totalCharges and not expandLabel or any view after it.
    int id;
    missingId: {
      // The IDs differ from the field names: date comes from R.id.startTime, journeysCount from
      // R.id.endTime and totalCharges from R.id.fare.
      id = R.id.startTime;
      SCTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.endTime;
      SCTextView journeysCount = ViewBindings.findChildViewById(rootView, id);
      if (journeysCount == null) {
        break missingId;
      }

      id = R.id.fare;
      SCTextView totalCharges = ViewBindings.findChildViewById(rootView, id);
      if (totalCharges == null) {
        break missingId;
      }

      // expandLabel is read from R.id.title5, expandArrow from R.id.icon9 and rvJourneysDetails
      // from R.id.list3.
      id = R.id.title5;
      SCTextView expandLabel = ViewBindings.findChildViewById(rootView, id);
      if (expandLabel == null) {
        break missingId;
      }

      id = R.id.icon9;
      AppCompatImageView expandArrow = ViewBindings.findChildViewById(rootView, id);
      if (expandArrow == null) {
        break missingId;
      }

      id = R.id.list3;
      RecyclerView rvJourneysDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvJourneysDetails == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all six lookups succeed, so a wrong root type
      // gives ClassCastException, not the missing-view error.
      return new ItemContactlessJourneyBinding((ConstraintLayout) rootView, date, journeysCount,
          totalCharges, expandLabel, expandArrow, rvJourneysDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
