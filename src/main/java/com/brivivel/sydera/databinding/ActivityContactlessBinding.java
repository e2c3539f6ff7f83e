/*
 * Binds the activity_contactless layout, a LinearLayout root whose children are reached through
 * typed fields. Both inflate overloads inflate without attaching, optionally add the root to a
 * parent, then hand it to bind. bind looks up the two children in order, wraps the toolbar view in
 * a nested ToolbarContactlessBinding, and throws a NullPointerException with the resource name of
 * the first child it cannot find.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;

import com.brivivel.sydera.R;

/**
 * Holds the views of activity_contactless: the contactless activity: the app bar and the included contactless toolbar.
 */
public final class ActivityContactlessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ToolbarContactlessBinding toolbarContactless;

  /**
   * Only bind calls this, after both children were found non-null.
   */
  private ActivityContactlessBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar, @NonNull ToolbarContactlessBinding toolbarContactless) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.toolbarContactless = toolbarContactless;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactlessBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactlessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the call returns the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.activity_contactless, parent, false);
    if (attachToParent) {
      // A caller passing true must also pass a non-null parent, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactlessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.appBar;
      // There is no explicit cast because findChildViewById infers the type. A view of another
      // type under this id fails with ClassCastException at this assignment.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.toolbarContactless;
      View toolbarContactless = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContactless == null) {
        break missingId;
      }
      // The view under R.id.toolbarContactless becomes the root of its own nested binding.
      ToolbarContactlessBinding binding_toolbarContactless = ToolbarContactlessBinding.bind(toolbarContactless);

      return new ActivityContactlessBinding((LinearLayout) rootView, appBar, binding_toolbarContactless);
    }
    // id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
