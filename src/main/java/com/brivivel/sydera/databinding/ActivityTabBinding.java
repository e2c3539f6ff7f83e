/*
 * Binds the activity_tab layout, whose DrawerLayout root holds two FragmentContainerViews. inflate
 * inflates the layout unattached, optionally adds it to a parent and calls bind. bind casts the
 * root once, then looks up the two containers in order. If either is missing, it throws a
 * NullPointerException with the resource name of the first one not found.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.brivivel.sydera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityTabBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * The same object that getRoot returns.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FragmentContainerView firstFragmentContainer;

  /**
   * Filled from R.id.fragmentContainer.
   */
  @NonNull
  public final FragmentContainerView secondFragmentContainer;

  private ActivityTabBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout,
      @NonNull FragmentContainerView firstFragmentContainer,
      @NonNull FragmentContainerView secondFragmentContainer) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.firstFragmentContainer = firstFragmentContainer;
    this.secondFragmentContainer = secondFragmentContainer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the result the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.activity_tab, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTabBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a DrawerLayout throws
    // ClassCastException even when both containers exist.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;

    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    missingId: {
      id = R.id.firstFragmentContainer;
      FragmentContainerView firstFragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (firstFragmentContainer == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FragmentContainerView secondFragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (secondFragmentContainer == null) {
        break missingId;
      }

      return new ActivityTabBinding((DrawerLayout) rootView, drawerLayout, firstFragmentContainer,
          secondFragmentContainer);
    }
    // For example, if firstFragmentContainer is found but fragmentContainer is not, id equals
    // R.id.fragmentContainer and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
