/*
 * Holds no navigation actions from this dialog; the class is empty.
 */
package com.brivivel.sydera.views.buy.payment.maincheckout;

public class ApplyDiscountErrorAlertFragmentDirections {
}
