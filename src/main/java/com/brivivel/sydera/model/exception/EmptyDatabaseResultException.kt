/*
 * Unchecked exception with no message or cause, identified only by its type.
 */
package com.brivivel.sydera.model.exception

class EmptyDatabaseResultException:RuntimeException()
