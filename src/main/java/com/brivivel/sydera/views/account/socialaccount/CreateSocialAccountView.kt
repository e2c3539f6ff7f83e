/*
 * Callbacks the presenter uses to show a name prompt, completion or an error.
 */
package com.brivivel.sydera.views.account.socialaccount

interface CreateSocialAccountView {
    fun showNameRequired()
    fun showSignUpComplete()
    fun showError()
}
