/*
 * Binds a bus-card item whose root view is itself a FavouritesCarouselItemView. inflate reads
 * R.layout.item_bus_card, and bind wraps the root without any child lookups.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.home.favourites.view.FavouritesCarouselItemView;

import androidx.viewbinding.ViewBinding;

public final class ItemBusCardBinding implements ViewBinding {
  @NonNull
  private final FavouritesCarouselItemView rootView;

  @NonNull
  public final FavouritesCarouselItemView card;

  private ItemBusCardBinding(@NonNull FavouritesCarouselItemView rootView,
      @NonNull FavouritesCarouselItemView card) {
    this.rootView = rootView;
    this.card = card;
  }

  @Override
  @NonNull
  public FavouritesCarouselItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since the view is added by addView
    // after inflation.
    View root = inflater.inflate(R.layout.item_bus_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusCardBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so this check is what keeps a null root out of the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // card and rootView are the same object: the root cast to its own type.
    FavouritesCarouselItemView card = (FavouritesCarouselItemView) rootView;

    return new ItemBusCardBinding((FavouritesCarouselItemView) rootView, card);
  }
}
