/*
 * A scope annotation, retained at runtime, for bindings scoped to each fragment.
 */
package com.brivivel.sydera.dagger.scopes

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerFragment
