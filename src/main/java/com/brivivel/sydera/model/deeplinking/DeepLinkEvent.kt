/*
 * The sealed root of the deep-link event types, so a when over them can be exhaustive.
 */
package com.brivivel.sydera.model.deeplinking

sealed class DeepLinkEvent
