/*
 * Marker interface with no members, used as the bound for presenter views.
 */
package com.brivivel.sydera.basemvp

interface BaseView
