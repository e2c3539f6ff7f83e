/*
 * Gives typed access to a favourites-editing screen under a LinearLayout root: an app bar, a
 * toolbar wrapped in its own nested binding, and two FavouritePlaceItemView rows. bind looks these
 * up by resource id in order and stops at the first one it cannot find, throwing a
 * NullPointerException with that id's name. Otherwise it passes the four results to the private
 * constructor, which stores them.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.brivivel.sydera.R;
import com.brivivel.sydera.views.picker.search.view.FavouritePlaceItemView;

public final class FragmentFavouriteEditingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FavouritePlaceItemView firstPlaceItem;

  /**
   * A nested binding, built from the child with id R.id.toolbarBinding.
   */
  @NonNull
  public final ToolbarBackBtnAndTitleInTheCenterBinding toolbar;

  @NonNull
  public final FavouritePlaceItemView secondPlaceItem;

  private FragmentFavouriteEditingBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FavouritePlaceItemView firstPlaceItem,
      @NonNull ToolbarBackBtnAndTitleInTheCenterBinding toolbar,
      @NonNull FavouritePlaceItemView secondPlaceItem) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.firstPlaceItem = firstPlaceItem;
    this.toolbar = toolbar;
    this.secondPlaceItem = secondPlaceItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavouriteEditingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appBar4;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.favouritePlaceOne;
      FavouritePlaceItemView firstPlaceItem = ViewBindings.findChildViewById(rootView, id);
      if (firstPlaceItem == null) {
        break missingId;
      }

      id = R.id.toolbarBinding;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's own bind runs here, before secondPlaceItem is checked, so it operates on the
      // toolbar subtree alone.
      ToolbarBackBtnAndTitleInTheCenterBinding binding_toolbar = ToolbarBackBtnAndTitleInTheCenterBinding.bind(toolbar);

      id = R.id.favouritePlaceTwo;
      FavouritePlaceItemView secondPlaceItem = ViewBindings.findChildViewById(rootView, id);
      if (secondPlaceItem == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, once all four lookups have
      // succeeded.
      return new FragmentFavouriteEditingBinding((LinearLayout) rootView, appBar, firstPlaceItem,
          binding_toolbar, secondPlaceItem);
    }
    // Only a break gets here; id still holds the first missing view, e.g. R.id.favouritePlaceOne
    // when the app bar exists but that row does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
