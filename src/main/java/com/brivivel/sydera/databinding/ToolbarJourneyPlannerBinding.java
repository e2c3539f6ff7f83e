/*
 * Binds a Toolbar root to its back, favourite, menu and drawer image buttons, an extra image and
 * its title. bind looks up six children by id in order and casts the root to Toolbar for the
 * toolbar field. It throws a NullPointerException naming the first id it cannot find.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarJourneyPlannerBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView favouriteButton;

  @NonNull
  public final ImageView image3;

  /**
   * Not a child view: bind assigns the root itself, so toolbar and getRoot() return the same
   * object.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SCTextView toolbarTitle;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final ImageView drawerButton;

  private ToolbarJourneyPlannerBinding(@NonNull Toolbar rootView, @NonNull ImageView backButton,
      @NonNull ImageView favouriteButton, @NonNull ImageView image3, @NonNull Toolbar toolbar,
      @NonNull SCTextView toolbarTitle, @NonNull ImageView menuButton, @NonNull ImageView drawerButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.favouriteButton = favouriteButton;
    this.image3 = image3;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.menuButton = menuButton;
    this.drawerButton = drawerButton;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarJourneyPlannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Any null lookup leaves id at the missing view's id. For example, if toolbar_title is
    // missing, three lookups and the cast succeed before the break.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The fields favouriteButton and image3 are filled from the favourite_button and toolbar_image3 ids.
      id = R.id.favourite_button;
      ImageView favouriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favouriteButton == null) {
        break missingId;
      }

      id = R.id.toolbar_image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      // This cast runs after three lookups, so a non-Toolbar root throws ClassCastException here
      // once back_button, favourite_button and toolbar_image3 are found. If control reaches the
      // return, this cast has already succeeded, so the second cast there succeeds as well.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.toolbar_title;
      SCTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // menuButton and drawerButton use camel-case ids, unlike the snake-case ids above, so the
      // layout must declare them with exactly these spellings.
      id = R.id.menuButton;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.drawerButton;
      ImageView drawerButton = ViewBindings.findChildViewById(rootView, id);
      if (drawerButton == null) {
        break missingId;
      }

      return new ToolbarJourneyPlannerBinding((Toolbar) rootView, backButton, favouriteButton, image3,
          toolbar, toolbarTitle, menuButton, drawerButton);
    }
    // Runs only after a break and reports the missing view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
