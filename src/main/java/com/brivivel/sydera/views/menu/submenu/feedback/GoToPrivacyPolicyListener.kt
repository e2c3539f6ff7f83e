/*
 * Single callback for a request to open the privacy policy.
 */
package com.brivivel.sydera.views.menu.submenu.feedback

interface GoToPrivacyPolicyListener {
    fun openPrivacyPolicy()
}
