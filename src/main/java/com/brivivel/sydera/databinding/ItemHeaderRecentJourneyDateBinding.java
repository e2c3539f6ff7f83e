/*
 * Gives typed access to a layout whose root view is itself a TextView, so the root and dateText
 * are the same object. inflate builds it from R.layout.item_header_recent_journey_date and passes
 * it to bind, which does no child lookup.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import com.brivivel.sydera.R;

public final class ItemHeaderRecentJourneyDateBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView dateText;

  private ItemHeaderRecentJourneyDateBinding(@NonNull TextView rootView,
      @NonNull TextView dateText) {
    this.rootView = rootView;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderRecentJourneyDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_header_recent_journey_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderRecentJourneyDateBinding bind(@NonNull View rootView) {
    // Without this check, casting null would succeed and produce a binding holding null in both
    // fields despite their NonNull marks.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // dateText is the root itself, so a root that is not a TextView fails here with
    // ClassCastException.
    TextView dateText = (TextView) rootView;

    return new ItemHeaderRecentJourneyDateBinding((TextView) rootView, dateText);
  }
}
