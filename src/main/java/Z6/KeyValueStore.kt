package Z6

import kotlinx.coroutines.flow.Flow

interface KeyValueStore {

    /**
     * Suspends; all three lookups return b_2 synchronously, keyed by String.
     */
    suspend fun save(
        key: String,
    ): Any?
    fun byId(key: String): Flow<*>
    fun byName(key: String): Flow<*>
    fun byTag(key: String): Flow<*>
}
