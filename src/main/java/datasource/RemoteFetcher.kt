package datasource

interface RemoteFetcher {
    /**
     * Returns the raw bytes of the resource at url; callers handle decoding.
     */
    suspend fun fetchResource(url: String): ByteArray
}
