/*
 * Writes the given presenter straight into the fragment's presenter field, with no null check.
 */
package com.brivivel.sydera.views.account.forgotpassword;

public final class ForgotPasswordFragment_MembersInjector {
  public static void injectPresenter(ForgotPasswordFragment instance, ForgotPasswordPresenter presenter) {
    instance.presenter = presenter;
  }
}
