/*
 * Binds the activity_my_basket layout, a ConstraintLayout root with an app bar, a
 * FragmentContainerView and an included toolbar wrapped in a ToolbarWithLockIconBinding. Both
 * inflate overloads end in bind, after inflating without attaching and optionally adding the root
 * to a parent. bind checks the three children in order and throws a NullPointerException naming
 * the first id it cannot find. The constructor therefore only receives non-null views.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.brivivel.sydera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMyBasketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Filled from R.id.fragmentContainer.
   */
  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final ToolbarWithLockIconBinding toolbarBinding;

  private ActivityMyBasketBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FragmentContainerView navHostFragment,
      @NonNull ToolbarWithLockIconBinding toolbarBinding) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.navHostFragment = navHostFragment;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBasketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root, which bind expects, rather
    // than parent.
    View root = inflater.inflate(R.layout.activity_my_basket, parent, false);
    if (attachToParent) {
      // A caller passing true must supply a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBasketBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FragmentContainerView navHostFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.toolbarBinding;
      View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBinding == null) {
        break missingId;
      }
      // The toolbar's root view is handed to ToolbarWithLockIconBinding, so its inner views are
      // reachable through toolbarBinding.
      ToolbarWithLockIconBinding binding_toolbarBinding = ToolbarWithLockIconBinding.bind(toolbarBinding);

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityMyBasketBinding((ConstraintLayout) rootView, appBarLayout, navHostFragment,
          binding_toolbarBinding);
    }
    // For example, if app_bar is found but fragmentContainer is not, id equals
    // R.id.fragmentContainer and that name is reported. toolbarBinding is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
