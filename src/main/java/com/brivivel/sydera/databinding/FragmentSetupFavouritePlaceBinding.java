/*
 * Gives typed access to a LinearLayout screen holding two icons, an SCEditTextFullStyle input, a
 * RecyclerView, a CardView, an app bar and a title. It also holds a nested
 * ToolbarJourneyPlannerBinding for an included toolbar. bind checks each child in a fixed order.
 * For the toolbar, it first finds the included root view and then delegates to that layout's own
 * bind. The first absent ID stops the search and is reported through a NullPointerException, so in
 * a returned instance every looked-up view is non-null.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCEditTextFullStyle;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class FragmentSetupFavouritePlaceBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView backIcon;

  public final ImageView searchIcon;

  /**
   * Bound to the view with ID searchInput.
   */
  public final SCEditTextFullStyle location;

  /**
   * Bound to scroll_view. findChildViewById is generic, so a child with that ID of another class
   * throws ClassCastException at the assignment.
   */
  public final RecyclerView recyclerView;

  public final CardView cardView;

  /**
   * A nested binding, not a View. Its own fields reach the views inside the included toolbar
   * layout.
   */
  public final ToolbarJourneyPlannerBinding toolbar;

  public final AppBarLayout toolbarContainer;

  public final SCTextView titleText;

  private FragmentSetupFavouritePlaceBinding(LinearLayout rootView,
      ImageView backIcon, ImageView searchIcon,
      SCEditTextFullStyle location, RecyclerView recyclerView,
      CardView cardView, ToolbarJourneyPlannerBinding toolbar,
      AppBarLayout toolbarContainer, SCTextView titleText) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.searchIcon = searchIcon;
    this.location = location;
    this.recyclerView = recyclerView;
    this.cardView = cardView;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentSetupFavouritePlaceBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookup order is back_icon, fourthImage, searchInput, scroll_view, inputCard,
      // toolbarBinding, app_bar_layout, sixthText. Only the first missing one appears in the
      // error.
      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.fourthImage;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.searchInput;
      SCEditTextFullStyle location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.inputCard;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.toolbarBinding;
      // Kept as a plain View. The typed toolbar fields come from the nested binding built from it.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException if a view inside the toolbar is
      // missing. That happens before toolbarContainer and titleText are looked up.
      ToolbarJourneyPlannerBinding binding_toolbar = ToolbarJourneyPlannerBinding.bind(toolbar);

      // The toolbar is resolved before this lookup, so a layout lacking both toolbarBinding and
      // app_bar_layout reports toolbarBinding.
      id = R.id.app_bar_layout;
      AppBarLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.sixthText;
      SCTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeds, so a root that is not a
      // LinearLayout surfaces as ClassCastException, not as the missing-ID error.
      return new FragmentSetupFavouritePlaceBinding((LinearLayout) rootView, backIcon, searchIcon,
          location, recyclerView, cardView, binding_toolbar, toolbarContainer, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
