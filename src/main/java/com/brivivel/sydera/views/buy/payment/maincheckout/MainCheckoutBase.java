/*
 * An empty abstract class that declares no fields, constructors or methods.
 */
package com.brivivel.sydera.views.buy.payment.maincheckout;

public abstract class MainCheckoutBase {
}
