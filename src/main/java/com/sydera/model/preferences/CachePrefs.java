/*
 * Empty interface naming the cache preference group that CachePrefs_ holds.
 */
package com.sydera.model.preferences;

public interface CachePrefs {
}
