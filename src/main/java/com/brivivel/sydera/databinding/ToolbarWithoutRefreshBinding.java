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

/**
 * Binding for a Toolbar root with four required children whose field names differ from their
 * layout ids.
 */
public final class ToolbarWithoutRefreshBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView navIcon;

  @NonNull
  public final AppCompatImageView menuIcon;

  @NonNull
  public final SCTextView titleText;

  @NonNull
  public final SCTextView subtitleText;

  private ToolbarWithoutRefreshBinding(@NonNull final Toolbar rootView,
      @NonNull final ImageView navIcon, @NonNull final AppCompatImageView menuIcon,
      @NonNull final SCTextView titleText, @NonNull final SCTextView subtitleText) {
    this.rootView = rootView;
    this.navIcon = navIcon;
    this.menuIcon = menuIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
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
      id = R.id.nav_icon;
      ImageView navIcon = ViewBindings.findChildViewById(rootView, id);
      if (navIcon == null) {
        break missingId;
      }

      // menuIcon binds to R.id.back_icon and titleText below to R.id.back_label, so those ids must
      // stay in the layout.
      id = R.id.back_icon;
      AppCompatImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.back_label;
      SCTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      SCTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new ToolbarWithoutRefreshBinding((Toolbar) rootView, navIcon, menuIcon, titleText,
          subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
