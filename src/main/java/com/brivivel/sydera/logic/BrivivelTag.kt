/*
 * Declares an empty singleton object with no members or state.
 */
package com.brivivel.sydera.logic

object BrivivelTag
