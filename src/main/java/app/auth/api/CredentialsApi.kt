package app.auth.api

/**
 * Email and password login and reset, each reporting failure through Result.
 */
interface CredentialsApi {
    suspend fun login(email: String, password: String): Result<Unit>
    suspend fun requestPasswordReset(email: String): Result<Unit>
}
