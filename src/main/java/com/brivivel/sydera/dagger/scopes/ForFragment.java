/*
 * Runtime-retained javax.inject qualifier with no members, used to tell apart bindings that share
 * a type.
 */
package com.brivivel.sydera.dagger.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ForFragment {
}
