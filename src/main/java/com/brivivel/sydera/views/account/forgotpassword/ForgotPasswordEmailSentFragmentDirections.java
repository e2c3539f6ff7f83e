/*
 * Declares no members, so no navigation actions are offered from this screen.
 */
package com.brivivel.sydera.views.account.forgotpassword;

public class ForgotPasswordEmailSentFragmentDirections {
}
