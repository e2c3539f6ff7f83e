/*
 * Binds the activity_journey layout, a LinearLayout root with an app bar, a toolbar, two image
 * views and two text views. inflate creates the layout unattached, optionally adds it to a parent,
 * and passes the root to bind. bind resolves six children in a fixed order and throws a
 * NullPointerException naming the first missing id. When several views are absent, only the
 * earliest in that order is reported. The toolbar here is held as a plain Toolbar view, not
 * wrapped in a nested binding.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityJourneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Filled from R.id.leftIcon.
   */
  @NonNull
  public final ImageView basketButton;

  /**
   * Filled from R.id.titleText2.
   */
  @NonNull
  public final SCTextView basketCount;

  /**
   * Filled from R.id.right_icon.
   */
  @NonNull
  public final ImageView favouriteButton;

  /**
   * Filled from R.id.toolbarBinding, which is cast straight to Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Filled from R.id.subtitleText8.
   */
  @NonNull
  public final SCTextView toolbarTitle;

  private ActivityJourneyBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView basketButton, @NonNull SCTextView basketCount, @NonNull ImageView favouriteButton,
      @NonNull Toolbar toolbar, @NonNull SCTextView toolbarTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.basketButton = basketButton;
    this.basketCount = basketCount;
    this.favouriteButton = favouriteButton;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_journey, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJourneyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.leftIcon;
      ImageView basketButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (basketButton == null) {
        break missingId;
      }

      id = R.id.titleText2;
      SCTextView basketCount = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (basketCount == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView favouriteButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (favouriteButton == null) {
        break missingId;
      }

      id = R.id.toolbarBinding;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.subtitleText8;
      SCTextView toolbarTitle = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Every argument is already known to be non-null; the root must be a LinearLayout for this
      // cast.
      return new ActivityJourneyBinding((LinearLayout) rootView, appBar, basketButton, basketCount,
          favouriteButton, toolbar, toolbarTitle);
    }
    // For example, if only subtitleText8 is missing, the five earlier lookups succeed, id ends at
    // R.id.subtitleText8, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
