package app.auth

/**
 * Getters are synchronous and, apart from the avatar, never return null.
 */
interface UserSessionStore {
    fun getToken(): String

    fun isVerified(): Boolean
    fun getName(): String
    fun getEmail(): String
    fun getPhone(): String
    fun getCountry(): String
    fun getLanguage(): String

    fun getCount(): Int
    fun getDisplayName(): String
    fun getAvatarUrl(): String?

    suspend fun fetchPage(page: Int)
    /**
     * Suspends; returns the stored value that PageLoader compares with getCount().
     */
    suspend fun loadProfile(): Any?
}
