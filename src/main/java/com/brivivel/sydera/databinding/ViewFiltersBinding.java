package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;

/**
 * Holds the views of view_filters: the filters bar, merged into its parent: the item list and the two chevrons.
 */
public final class ViewFiltersBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView chevronPrevious;

  @NonNull
  public final RecyclerView filterItems;

  @NonNull
  public final ImageView chevronNext;

  private ViewFiltersBinding(@NonNull View rootView, @NonNull ImageView chevronPrevious, @NonNull RecyclerView filterItems, @NonNull ImageView chevronNext) {
    this.rootView = rootView;
    this.chevronPrevious = chevronPrevious;
    this.filterItems = filterItems;
    this.chevronNext = chevronNext;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFiltersBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_filters, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFiltersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.chevronPrevious;
      ImageView chevronPrevious = ViewBindings.findChildViewById(rootView, id);
      if (chevronPrevious == null) {
        break missingId;
      }

      id = R.id.filterItems;
      RecyclerView filterItems = ViewBindings.findChildViewById(rootView, id);
      if (filterItems == null) {
        break missingId;
      }

      id = R.id.chevronNext;
      ImageView chevronNext = ViewBindings.findChildViewById(rootView, id);
      if (chevronNext == null) {
        break missingId;
      }

      return new ViewFiltersBinding(rootView, chevronPrevious, filterItems, chevronNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
