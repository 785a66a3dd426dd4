package X6

/**
 * Suspend search over a query, a list of items and a set of ids; the result is untyped.
 */
interface SuspendSearchService {
    suspend fun search(query: String, items: List<Any?>, ids: Set<Any?>): Any?
}
