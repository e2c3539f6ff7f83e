/*
 * An empty abstract base class that declares no fields or methods.
 */
package com.brivivel.sydera.views.common;

public abstract class CommonModelBase {
}
