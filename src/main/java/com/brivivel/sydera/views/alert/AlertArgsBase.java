/*
 * Declares an empty abstract base with no fields or methods of its own.
 */
package com.brivivel.sydera.views.alert;

public abstract class AlertArgsBase {
}
