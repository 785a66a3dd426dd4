package remote.api2

/**
 * Every call returns Any?, so callers must cast the result themselves.
 */
interface ApiService {

    suspend fun searchItems(query: String): Any?

    suspend fun loadRecords(offset: String): Any?

    suspend fun fetchAccount(): Any?

    suspend fun subscribe(limit: String): Any?
    suspend fun unsubscribe(limit: String): Any?

    suspend fun uploadFile(params: String): Any?

    suspend fun fetchReport(): Any?

    suspend fun requestSession(data: String?): Any?
}
