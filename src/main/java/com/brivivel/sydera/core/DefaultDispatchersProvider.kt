/*
 * Empty implementation of DispatchersProvider, visible only inside this module.
 */
package com.brivivel.sydera.core

internal class DefaultDispatchersProvider : DispatchersProvider
