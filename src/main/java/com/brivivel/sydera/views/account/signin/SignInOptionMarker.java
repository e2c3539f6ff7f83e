/*
 * Declares an empty abstract class with no members, usable only through subclasses.
 */
package com.brivivel.sydera.views.account.signin;

public abstract class SignInOptionMarker {
}
