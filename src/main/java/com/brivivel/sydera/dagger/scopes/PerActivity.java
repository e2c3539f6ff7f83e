/*
 * Runtime-retained javax.inject scope annotation; Dagger keeps one instance per component that
 * carries it.
 */
package com.brivivel.sydera.dagger.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
