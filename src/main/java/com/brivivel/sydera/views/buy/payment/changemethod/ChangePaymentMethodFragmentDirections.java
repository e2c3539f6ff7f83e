/*
 * Supplies navigation directions: toChangePaymentMethod returns an action-only NavDirections for
 * the to_change_payment_method action, carrying no arguments.
 */
package com.brivivel.sydera.views.buy.payment.changemethod;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.brivivel.sydera.R;

public class ChangePaymentMethodFragmentDirections{
  public static NavDirections toChangePaymentMethod(){
    return new ActionOnlyNavDirections(R.id.to_change_payment_method);
  }
}
