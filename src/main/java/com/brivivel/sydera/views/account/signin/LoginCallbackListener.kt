/*
 * Callback interface with one hook that signals a finished login.
 */
package com.brivivel.sydera.views.account.signin

interface LoginCallbackListener {
    fun onLoginComplete()
}
