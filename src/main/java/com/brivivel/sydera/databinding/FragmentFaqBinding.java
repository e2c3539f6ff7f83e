/*
 * Binds the FAQ list screen. bind finds the RecyclerView and the toolbar in an existing view tree,
 * wraps the toolbar in a ToolbarNoRefreshBasketBinding, and keeps both with the LinearLayout root.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;

public final class FragmentFaqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarNoRefreshBasketBinding toolbar;

  private FragmentFaqBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull ToolbarNoRefreshBasketBinding toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The RecyclerView is checked first, so when both it and the toolbar are missing, the
      // exception names recyclerView.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View and converted to its own binding only after the null check passes.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarNoRefreshBasketBinding binding_toolbar = ToolbarNoRefreshBasketBinding.bind(toolbar);

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentFaqBinding((LinearLayout) rootView, recyclerView, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
