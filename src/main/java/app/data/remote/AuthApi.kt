package app.data.remote

interface AuthApi {
    /**
     * Returns an untyped result; callers must cast it.
     */
    suspend fun fetchAccessToken(code: String): Any?
}
