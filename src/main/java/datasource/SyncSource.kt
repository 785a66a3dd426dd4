/*
 * Declares a suspending load from an offset and a nullable latest-value fetch.
 */
package datasource

interface SyncSource {
    suspend fun loadItems(offset: Int)
    suspend fun fetchLatest(): Int?
}
