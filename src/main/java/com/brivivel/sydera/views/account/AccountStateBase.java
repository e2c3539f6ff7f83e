/*
 * Declares an empty abstract class; it carries no state and defines no methods for subclasses.
 */
package com.brivivel.sydera.views.account;

public abstract class AccountStateBase {
}
