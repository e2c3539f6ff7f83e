/*
 * Copies a map without its null-valued entries, narrowing values to non-null.
 */
package app.payments

fun <K, V : Any> Map<K, V?>.removeNullValues(): Map<K, V> =
    entries.mapNotNull { e -> e.value?.let { e.key to it } }.toMap()
