/*
 * Source-retained annotation marking result type ints. It declares no allowed values.
 */
package com.sydera.logic.usecase.livetimes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ResultType {

}
