/*
 * Marker annotation with SOURCE retention, dropped when the code compiles.
 */
package com.sydera.model.braintreepayment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface BraintreePaymentMethod {
}
