/*
 * Callbacks the presenter uses for login-dependent content and flag-driven setup.
 */
package com.brivivel.sydera.views.tutorial

interface TutorialView {
    fun showLoggedInContent()
    fun showLoggedOutContent()
    fun init(isFeatureFlagEnabled: Boolean)
}
