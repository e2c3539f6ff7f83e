/*
 * Exposes one navigation action, which returns JourneyNavGraphDirections.toJourneyNoArgs()
 * unchanged.
 */
package com.brivivel.sydera.views.buy;

import com.brivivel.sydera.JourneyNavGraphDirections;

import androidx.navigation.NavDirections;

public class MyBasketActivityDirections   {
  public MyBasketActivityDirections() {
  }

  public static NavDirections actionOpenBasket() {
    return JourneyNavGraphDirections.toJourneyNoArgs();
  }
}
