/*
 * A singleton event object with no state, so every use shares one instance.
 */
package com.brivivel.sydera.events

object ForceSocialLoggedOutEvent
