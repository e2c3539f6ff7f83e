/*
 * Binds the activity_transfer layout: a LinearLayout root holding an AppBarLayout, a
 * FragmentContainerView and a toolbar wrapped in its own ToolbarBackBtnAndTitleInTheCenterBinding.
 * The inflate overloads create the view tree and hand its root to bind. bind looks up each child
 * id in turn and either returns a full binding or throws, naming the first missing id.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.brivivel.sydera.R;

public final class ActivityTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * This is a nested binding, not a raw view, so the toolbar's children are reached through this
   * object.
   */
  @NonNull
  public final ToolbarBackBtnAndTitleInTheCenterBinding toolbar;

  private ActivityTransferBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull ToolbarBackBtnAndTitleInTheCenterBinding toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take the parent's layout params. The
    // root is attached only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs only after the toolbar view was found, and before the outer binding
      // is built.
      ToolbarBackBtnAndTitleInTheCenterBinding binding_toolbar = ToolbarBackBtnAndTitleInTheCenterBinding.bind(toolbar);

      return new ActivityTransferBinding((LinearLayout) rootView, appBar, fragmentContainer,
          binding_toolbar);
    }
    // getResourceName turns the int left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
