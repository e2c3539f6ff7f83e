/*
 * Declares FileNames as a singleton object with no members.
 */
package com.brivivel.sydera

object FileNames
