/*
 * Contract for a suspending remote search.
 */
package search

interface SearchRemoteSource {
    /**
     * The result type is Any?, so callers must check or cast it.
     */
    suspend fun search(query: String): Any?
}
