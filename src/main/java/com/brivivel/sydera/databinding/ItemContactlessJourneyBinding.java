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

/**
 * Six required views are looked up under a ConstraintLayout root, including a nested RecyclerView
 * that must be present when bind is called.
 */
public final class ItemContactlessJourneyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SCTextView startTime;

  @NonNull
  public final SCTextView endTime;

  @NonNull
  public final SCTextView fare;

  @NonNull
  public final SCTextView title;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final RecyclerView list;

  private ItemContactlessJourneyBinding(@NonNull ConstraintLayout rootView,
      @NonNull SCTextView startTime, @NonNull SCTextView endTime, @NonNull SCTextView fare,
      @NonNull SCTextView title, @NonNull AppCompatImageView icon, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.startTime = startTime;
    this.endTime = endTime;
    this.fare = fare;
    this.title = title;
    this.icon = icon;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the binding without a parent, so the root gets no layout params from a parent and
   * nothing is attached.
   */
  @NonNull
  public static ItemContactlessJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactlessJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_contactless_journey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactlessJourneyBinding bind(@NonNull View rootView) {
    // On a miss, id keeps the ID of that lookup. For example, if fare is absent, the error names
    // fare and not title or any view after it.
    int id;
    missingId: {
      id = 2131362968;
      SCTextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = 2131362983;
      SCTextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = 2131362984;
      SCTextView fare = ViewBindings.findChildViewById(rootView, id);
      if (fare == null) {
        break missingId;
      }

      id = 2131363175;
      SCTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131363176;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131363572;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new ItemContactlessJourneyBinding((ConstraintLayout) rootView, startTime, endTime,
          fare, title, icon, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
