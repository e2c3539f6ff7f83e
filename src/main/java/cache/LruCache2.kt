/*
 * Key-value store over an access-ordered LinkedHashMap: each get or put moves its key last, so
 * iteration starts at the least recently used key.
 */
package cache

class LruCache2(
    initialCapacity: Int = 16,
    loadFactor: Float = 0.75f,
) {
    private val cache = LinkedHashMap<Any, Any>(
        initialCapacity,
        loadFactor,
        true // accessOrder = true para ordenar pelos acessos mais recentes
    )

    fun get(key: Any): Any? = cache[key]

    fun put(key: Any, value: Any) = cache.put(key, value)

    fun remove(key: Any): Any? = cache.remove(key)

    fun entries() = cache.entries

    fun isEmpty() = cache.isEmpty()

    /**
     * Copies entries in the original's recency order, so that order carries over; capacity and
     * load factor are the defaults.
     */
    constructor(original: LruCache2): this() {
        original.entries().forEach {
            this.put(it.key, it.value)
        }
    }
}
