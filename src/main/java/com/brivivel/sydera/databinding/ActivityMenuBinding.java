/*
 * Binds the activity_menu layout, whose FrameLayout root is also exposed as menuLayout. inflate
 * inflates the layout unattached, optionally adds it to a parent and calls bind. bind looks up no
 * children.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivivel.sydera.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object that getRoot returns.
   */
  @NonNull
  public final FrameLayout menuLayout;

  private ActivityMenuBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout menuLayout) {
    this.rootView = rootView;
    this.menuLayout = menuLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the result the layout root, not parent.
    View root = inflater.inflate(R.layout.activity_menu, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuBinding bind(@NonNull View rootView) {
    // A null rootView fails here with the message rootView, before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as menuLayout, so both constructor arguments are one object.
    FrameLayout menuLayout = (FrameLayout) rootView;

    return new ActivityMenuBinding((FrameLayout) rootView, menuLayout);
  }
}
