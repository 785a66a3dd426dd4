package X6

/**
 * Suspend contract for loading and refreshing items; both results are untyped and left for callers
 * to cast.
 */
interface SuspendItemSource {
    suspend fun loadItems(searchQuery: ArrayList<Any?>?): Any?
    suspend fun refresh(): Any?
}
