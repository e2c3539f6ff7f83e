/*
 * Empty annotation retained only in source, so it is absent from compiled classes.
 */
package com.sydera.logic;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MobileBasketDiscountErrorCode {
}
