/*
 * Interface declaring no members, implemented by DefaultDispatchersProvider.
 */
package com.brivivel.sydera.core

interface DispatchersProvider
