package Z6

import sl.b_2

interface KeyValueStore {

    /**
     * Suspends; all three lookups return b_2 synchronously, keyed by String.
     */
    suspend fun save(
        key: String,
    ): Any?
    fun byId(key: String): b_2
    fun byName(key: String): b_2
    fun byTag(key: String): b_2
}
