/*
 * Binds a Toolbar layout root to a back button, basket button, title, subtitle and basket count,
 * exposing each as a typed final field. bind checks the five ids in declaration order, leaves the
 * labelled block at the first child not found and throws with that id's resource name. The Toolbar
 * cast and the constructor call are reached only after every lookup succeeds. getRoot returns the
 * same Toolbar that was passed to bind.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class ToolbarWithoutRefreshBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final AppCompatImageView basketButton;

  @NonNull
  public final SCTextView toolbarTitle;

  @NonNull
  public final SCTextView subtitleText;

  @NonNull
  public final SCTextView basketCount;

  private ToolbarWithoutRefreshBinding(@NonNull final Toolbar rootView,
      @NonNull final ImageView backButton, @NonNull final AppCompatImageView basketButton,
      @NonNull final SCTextView toolbarTitle, @NonNull final SCTextView subtitleText,
      @NonNull SCTextView basketCount) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.basketButton = basketButton;
    this.toolbarTitle = toolbarTitle;
    this.subtitleText = subtitleText;
    this.basketCount = basketCount;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarWithoutRefreshBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.back_button;
      // The back button is the first lookup, so when several children are missing the message
      // names the earliest one in this order.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // basketButton binds to R.id.basket_button and toolbarTitle below to R.id.toolbar_title, so those ids must
      // stay in the layout.
      id = R.id.basket_button;
      AppCompatImageView basketButton = ViewBindings.findChildViewById(rootView, id);
      if (basketButton == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      SCTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      SCTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // basketCount uses a camelCase id while the other ids here are snake_case, so renaming it in
      // the layout to basket_count would make this lookup fail.
      id = R.id.basketCount;
      SCTextView basketCount = ViewBindings.findChildViewById(rootView, id);
      if (basketCount == null) {
        break missingId;
      }

      // A root that is not a Toolbar throws ClassCastException here, and only after all five
      // children were found.
      return new ToolbarWithoutRefreshBinding((Toolbar) rootView, backButton, basketButton, toolbarTitle,
          subtitleText,
          basketCount);
    }
    // id holds the last attempted lookup; with no subtitle in the layout the message ends in
    // id/subtitle_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
