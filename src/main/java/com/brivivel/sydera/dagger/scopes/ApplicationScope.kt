/*
 * A scope annotation, retained at runtime, for bindings shared at application level.
 */
package com.brivivel.sydera.dagger.scopes

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationScope
