/*
 * Wraps a Toolbar layout root together with its back button, lock image and title text, so callers
 * reach them as typed fields instead of repeating lookups. The constructor is private, so callers
 * get an instance only through bind. bind looks up each child in a fixed order and fails on the
 * first one that is absent. getRoot then hands back the Toolbar the children were found under.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class ToolbarWithLockIconBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView lockImage;

  @NonNull
  public final SCTextView titleText;

  private ToolbarWithLockIconBinding(@NonNull final Toolbar rootView,
      @NonNull final ImageView backButton, @NonNull final ImageView lockImage,
      @NonNull final SCTextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.lockImage = lockImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarWithLockIconBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // The field is named backButton but the lookup uses R.id.back_button, so the layout must carry
      // that id.
      id = R.id.back_button;
      // findChildViewById yields null when no view with this id sits under rootView, and that null
      // is what sends control to the throw below.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.lock_image;
      ImageView lockImage = ViewBindings.findChildViewById(rootView, id);
      if (lockImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      SCTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast runs only after all three children are found, so a root that is not a Toolbar
      // fails with ClassCastException rather than with the missing-view message.
      return new ToolbarWithLockIconBinding((Toolbar) rootView, backButton, lockImage, titleText);
    }
    // id still holds the lookup that failed, so the message names it; for a missing lock image the
    // resource name has the form com.brivivel.sydera:id/lock_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
