/*
 * A deep-link event variant that carries a single scheme id string.
 */
package com.brivivel.sydera.model.deeplinking

data class CorporateEnrollmentDeepLinkEvent(val schemeId: String): DeepLinkEvent()
