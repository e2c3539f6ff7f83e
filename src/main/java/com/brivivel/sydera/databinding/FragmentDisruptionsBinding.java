/*
 * Holds typed references to a LinearLayout-rooted list screen: a RecyclerView, an empty-state text
 * and the root again as container. The static bind method looks up the two children beneath the
 * given root and throws naming the first one it cannot find. Otherwise it passes them and the
 * root, cast twice, to the private constructor. Callers then reach the views through the public
 * final fields and getRoot.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.sydera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDisruptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView disruptionsRecycler;

  @NonNull
  public final TextView emptyStateText;

  /**
   * The parameter order differs from the field order above. bind's call must match this
   * constructor and not the field list.
   */
  private FragmentDisruptionsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView disruptionsRecycler, @NonNull LinearLayout container,
      @NonNull TextView emptyStateText) {
    this.rootView = rootView;
    this.disruptionsRecycler = disruptionsRecycler;
    this.container = container;
    this.emptyStateText = emptyStateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The RecyclerView and the empty state text are looked up. The container needs no lookup
   * because it is the root.
   */
  @NonNull
  public static FragmentDisruptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      // The field is called disruptionsRecycler, but it is read from the generic id recyclerView.
      RecyclerView disruptionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (disruptionsRecycler == null) {
        break missingId;
      }

      id = R.id.emptyStateText;
      TextView emptyStateText = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateText == null) {
        break missingId;
      }

      // container and getRoot return the same LinearLayout instance. The cast runs only after both
      // lookups succeed, so a root of another type throws ClassCastException rather than the
      // missing-view error.
      LinearLayout container = (LinearLayout) rootView;

      return new FragmentDisruptionsBinding((LinearLayout) rootView, disruptionsRecycler, container,
          emptyStateText);
    }
    // Reached only when a looked-up view is missing; the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
