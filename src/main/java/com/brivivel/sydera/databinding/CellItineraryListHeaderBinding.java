/*
 * Wraps the root RelativeLayout of cell_itinerary_list_header; inflate creates the layout and
 * passes it to bind, which only null-checks and casts the root.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivivel.sydera.R;

/**
 * Holds the views of cell_itinerary_list_header: the itinerary list header; only the root RelativeLayout.
 */
public final class CellItineraryListHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private CellItineraryListHeaderBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellItineraryListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellItineraryListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent supply layout params without attaching; with attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.cell_itinerary_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellItineraryListHeaderBinding bind(@NonNull View rootView) {
    // A null root becomes a NullPointerException with the message rootView; a root that is not a
    // RelativeLayout fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CellItineraryListHeaderBinding((RelativeLayout) rootView);
  }
}
