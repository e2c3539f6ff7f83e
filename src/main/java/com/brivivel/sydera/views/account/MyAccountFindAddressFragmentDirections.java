/*
 * Declares a class with no members, so it offers no navigation actions.
 */
package com.brivivel.sydera.views.account;

public class MyAccountFindAddressFragmentDirections {
}
