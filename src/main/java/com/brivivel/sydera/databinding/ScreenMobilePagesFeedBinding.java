/*
 * Wraps a NestedScrollView root and its single required LinearLayout child so callers can reach
 * that container directly. bind looks the child up once and either returns a new binding or throws
 * a NullPointerException naming the missing resource.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivivel.sydera.R;

/**
 * Binding for a feed layout whose only bound child is contentContainer inside a NestedScrollView
 * root.
 */
public final class ScreenMobilePagesFeedBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout contentContainer;

  private ScreenMobilePagesFeedBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout contentContainer) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenMobilePagesFeedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is found under the id feedContainer, not contentContainer, so the layout
      // must keep that id for binding to succeed.
      id = R.id.feedContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a root of another type fails with
      // ClassCastException instead of the missing-view error.
      return new ScreenMobilePagesFeedBinding((NestedScrollView) rootView, contentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
