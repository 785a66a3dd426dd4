package app.auth.api

import app.meep.domain.models.UserInfo
import app.meep.domain.models.user.IdentityCardType
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the signed-in user, session refresh and a set of flags.
 */
interface AuthSessionRepository {
    suspend fun refreshSession()
    fun getUser(): UserInfo?
    suspend fun saveUser(userInfo: UserInfo)
    /**
     * The stored user, readable at any time and observable for changes.
     */
    fun getState(): StateFlow<UserInfo?>
    fun getFlags(): Set<IdentityCardType>?
    fun setFlags(flags: Set<IdentityCardType>?)
}
