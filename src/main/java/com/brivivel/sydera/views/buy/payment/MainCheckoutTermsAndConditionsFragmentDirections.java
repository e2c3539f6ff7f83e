/*
 * Has no navigation actions; the class consists of an empty public constructor.
 */
package com.brivivel.sydera.views.buy.payment;

public class MainCheckoutTermsAndConditionsFragmentDirections   {
  public MainCheckoutTermsAndConditionsFragmentDirections() {
  }
}
