/*
 * Holds typed references to a RelativeLayout-rooted dialog with two buttons and a title text. The
 * static bind method finds the buttons and the title beneath the given root and throws on the
 * first one it cannot find. contentLayout is not a child: it is the root itself. Callers use the
 * public final fields and getRoot once bind returns.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDeleteAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SCButton firstButton;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final SCButton secondButton;

  @NonNull
  public final SCTextView titleText;

  /**
   * The constructor takes the root twice, once as rootView and once as contentLayout, so both
   * fields hold the same object.
   */
  private FragmentDeleteAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull SCButton firstButton, @NonNull SCButton secondButton,
      @NonNull RelativeLayout contentLayout, @NonNull SCTextView titleText) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.firstButton;
      SCButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.secondButton;
      SCButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // The cast runs between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException before the title is checked. No null check is needed because the root
      // was passed in.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      // The title id comes from a library's resource class rather than the app's own R.
      id = com.appsflyer.R.id.title;
      SCTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new FragmentDeleteAddressBinding((RelativeLayout) rootView, firstButton, secondButton,
          contentLayout, titleText);
    }
    // Reached only through a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
