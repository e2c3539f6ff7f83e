/*
 * Binds the children of a dialog layout whose root is a ConstraintLayout, exposing three images,
 * two text views, a button, an inner ConstraintLayout, and the root itself as mainLayoutContainer.
 * bind searches seven ids in a fixed order and constructs the binding only after all of them
 * resolve; otherwise it throws, naming the first id it could not find.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class DialogEmailAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final SCTextView contentText;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ConstraintLayout layoutBackground;

  /**
   * Alias of the root view, so this field and getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout mainLayoutContainer;

  @NonNull
  public final SCButton button;

  @NonNull
  public final SCTextView titleText;

  @NonNull
  public final ImageView icon;

  private DialogEmailAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIcon, @NonNull SCTextView contentText,
      @NonNull ImageView imgBackground, @NonNull ConstraintLayout layoutBackground,
      @NonNull ConstraintLayout mainLayoutContainer, @NonNull SCButton button,
      @NonNull SCTextView titleText,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.contentText = contentText;
    this.imgBackground = imgBackground;
    this.layoutBackground = layoutBackground;
    this.mainLayoutContainer = mainLayoutContainer;
    this.button = button;
    this.titleText = titleText;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmailAlertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.content;
      SCTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // The view under text_title is assigned to an ImageView field; if the layout puts a
      // different view type there, the generic assignment throws ClassCastException rather than
      // breaking out.
      id = R.id.text_title;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.layoutBackground;
      ConstraintLayout layoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackground == null) {
        break missingId;
      }

      // The cast happens in the middle of the sequence, so a root that is not a ConstraintLayout
      // throws ClassCastException here, before the later ids are checked.
      ConstraintLayout mainLayoutContainer = (ConstraintLayout) rootView;

      id = R.id.refreshButton;
      SCButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.title;
      SCTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.icon;
      // Found the same way as the other views; a null result breaks out with id left at icon.
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new DialogEmailAlertBinding((ConstraintLayout) rootView, closeIcon, contentText,
          imgBackground, layoutBackground, mainLayoutContainer, button, titleText,
          icon);
    }
    // Turns the stored id into its resource name so that the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
