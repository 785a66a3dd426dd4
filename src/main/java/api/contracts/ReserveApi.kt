package api.contracts

/**
 * Every call suspends and returns an untyped result, so callers must cast or inspect it
 * themselves.
 */
interface ReserveApi {

    suspend fun fetchReserves(): Any?

    suspend fun fetchActiveReserves(): Any?

    suspend fun fetchTortaRia(): Any?

    suspend fun fetchPendingReserves(): Any?

    suspend fun fetchReserveSummary(): Any?

    suspend fun fetchReservePage(page: Int): Any?

    suspend fun refreshReserves(): Any?

    suspend fun clearReserves(): Any?

    suspend fun syncReserves(): Any?

    suspend fun fetchReserveStatus(): Any?
}
