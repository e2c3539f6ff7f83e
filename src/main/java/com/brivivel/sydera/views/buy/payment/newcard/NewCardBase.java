/*
 * An empty abstract class with no declared fields, constructors or methods.
 */
package com.brivivel.sydera.views.buy.payment.newcard;

public abstract class NewCardBase {
}
