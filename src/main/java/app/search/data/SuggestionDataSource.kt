package app.search.data

interface SuggestionDataSource {
    val key: String?
    val name: String?

    /**
     * Callers must cast the untyped result themselves.
     */
    suspend fun fetchSuggestions(): Any?
    suspend fun refresh(force: Boolean)

    suspend fun clear()
    suspend fun search(query: String): Any?

    /**
     * The stored key, or null when none is stored.
     */
    suspend fun loadKey(): String?
}
