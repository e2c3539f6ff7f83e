/*
 * Builds the navigation action that leaves the basket note screen; it carries only the action id
 * and no arguments.
 */
package com.brivivel.sydera.views.buy.basket;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.brivivel.sydera.R;

public class BasketNoteFragmentDirections {
  @NonNull
  public static NavDirections toBasketNoteBack() {
    return new ActionOnlyNavDirections(R.id.to_basket_note_back);
  }
}
