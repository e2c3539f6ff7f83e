/*
 * Binds a Toolbar layout root to its back icon and label, start and end icons, title text and
 * refresh button, exposing each as a final field. bind walks the six ids in a fixed order, stops
 * at the first absent child and throws with that child's resource name. Only when all six are
 * found does it build the instance. The root appears twice, as the private rootView returned by
 * getRoot and as the public toolbar field, and both refer to the same object.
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

public final class ToolbarWithMenuBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final SCTextView backLabel;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final ImageView startIcon;

  /**
   * Holds the same Toolbar instance as rootView, giving callers a public, typed handle on the
   * root.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SCTextView toolbarTitle;

  @NonNull
  public final ImageView refreshButton;

  private ToolbarWithMenuBinding(@NonNull final Toolbar rootView,
      @NonNull final AppCompatImageView backIcon, @NonNull final SCTextView backLabel,
      @NonNull final ImageView endIcon, @NonNull final ImageView startIcon,
      @NonNull final Toolbar toolbar, @NonNull final SCTextView toolbarTitle,
      @NonNull ImageView refreshButton) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.backLabel = backLabel;
    this.endIcon = endIcon;
    this.startIcon = startIcon;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.refreshButton = refreshButton;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarWithMenuBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.back_icon;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.back_label;
      SCTextView backLabel = ViewBindings.findChildViewById(rootView, id);
      if (backLabel == null) {
        break missingId;
      }

      id = R.id.end_icon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.start_icon;
      ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      // This cast comes before the title and refresh lookups, so a root that is not a Toolbar
      // throws ClassCastException even when those two children are missing.
      Toolbar toolbar = (Toolbar) rootView;

      // toolbarTitle is looked up with R.id.title_text; renaming that id in the layout breaks this
      // lookup.
      id = R.id.title_text;
      SCTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Unlike the snake_case ids above, this id is camelCase, so the layout must declare it
      // exactly as refreshButton.
      id = R.id.refreshButton;
      ImageView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      return new ToolbarWithMenuBinding((Toolbar) rootView, backIcon, backLabel, endIcon,
          startIcon, toolbar, toolbarTitle,
          refreshButton);
    }
    // For example, a layout lacking the end icon stops at that lookup, and the exception message
    // ends in id/end_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
