/*
 * Declares no navigation actions; the class body is empty.
 */
package com.brivivel.sydera.views.account;

public class ChangePasswordFragmentDirections {
}
