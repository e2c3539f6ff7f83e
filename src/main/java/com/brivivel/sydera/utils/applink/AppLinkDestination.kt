/*
 * Immutable pairing of a navigation destination constant with an authentication-required flag.
 */
package com.brivivel.sydera.utils.applink

data class AppLinkDestination(val destinationConst: Int, val isAuthenticationRequired: Boolean = false)
