package promotions2

/**
 * Suspend contract for storing and reading a set of ids (the promotions seen).
 */
interface SuspendItemSource {
    suspend fun loadItems(searchQuery: List<String>)
    suspend fun refresh(): Set<String>
}
