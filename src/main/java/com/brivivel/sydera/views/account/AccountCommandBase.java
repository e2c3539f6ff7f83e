/*
 * Declares an empty abstract class with no fields or methods, so it serves only as a supertype.
 */
package com.brivivel.sydera.views.account;

public abstract class AccountCommandBase {
}
