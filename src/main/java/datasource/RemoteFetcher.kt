package datasource

interface RemoteFetcher {
    /**
     * Returns the resource for the given key; callers cast the result.
     */
    suspend fun fetchResource(url: String): Any?
}
