package app.auth.api

import app.meep.domain.models.UserInfo
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the signed-in user, session refresh and a set of flags.
 */
interface AuthSessionRepository {
    suspend fun refreshSession(): Boolean
    fun getUser(): UserInfo?
    suspend fun saveUser(userInfo: UserInfo)
    /**
     * Current refresh token state, readable at any time and observable for changes.
     */
    val state: StateFlow<RefreshTokenState>
    fun getFlags(): Set<Any>
    fun setFlags(flags: Set<Any>)
}
