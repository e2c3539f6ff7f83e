/*
 * Binds a tickets screen whose root is a CoordinatorLayout. bind looks up a TabLayout, a toolbar
 * include and a ViewPager2 among the root's children, wraps the toolbar view in its own
 * ToolbarWithMenuBinding, and passes all of them to the private constructor.
 */
package com.brivivel.sydera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.brivivel.sydera.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTicketsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ToolbarWithMenuBinding toolbar;

  @NonNull
  public final ViewPager2 pager;

  private FragmentTicketsBinding(@NonNull CoordinatorLayout rootView, @NonNull TabLayout tabs,
      @NonNull ToolbarWithMenuBinding toolbar, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.pager = pager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that lookup's ID,
    // so the exception names the first view not found. For example, when the tabs exist but
    // R.id.toolbarBinding does not, the message names R.id.toolbarBinding.
    missingId: {
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbarBinding;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is bound only after its view passes the null check, so
      // ToolbarWithMenuBinding.bind does not receive null here.
      ToolbarWithMenuBinding binding_toolbar = ToolbarWithMenuBinding.bind(toolbar);

      id = R.id.pager2;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new FragmentTicketsBinding((CoordinatorLayout) rootView, tabs, binding_toolbar, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
