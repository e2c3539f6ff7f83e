/*
 * Declares a class with no members, so it provides no navigation actions.
 */
package com.brivivel.sydera.views.account.corporate;

public class CorporateEnrollmentVerificationCodeFragmentDirections {
}
