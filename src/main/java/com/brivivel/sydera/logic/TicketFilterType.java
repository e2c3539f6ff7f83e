package com.brivivel.sydera.logic;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source retention means this marker is dropped on compile and cannot be read when the program
 * runs.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface TicketFilterType { }
