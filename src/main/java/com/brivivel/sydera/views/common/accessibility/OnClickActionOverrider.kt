/*
 * Declares a singleton object that has no members.
 */
package com.brivivel.sydera.views.common.accessibility

object OnClickActionOverrider
