/*
 * A scope annotation, retained at runtime, for javax.inject scoped bindings.
 */
package com.brivivel.sydera.dagger.scopes

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
