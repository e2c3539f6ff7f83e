package com.brivivel.sydera.dagger.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime retention keeps this qualifier visible by reflection when the program runs.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ForFragment {
}
