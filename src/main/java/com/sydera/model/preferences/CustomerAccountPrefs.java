/*
 * Empty interface naming the customer account preference group that CustomerAccountPrefs_ holds.
 */
package com.sydera.model.preferences;

public interface CustomerAccountPrefs {
}
