package repository2

/**
 * The onboarding flags and the app version at which onboarding was shown, as the start reads them.
 */
interface DataSource {

    suspend fun fetchNotifications()
    suspend fun deleteDocument()
    suspend fun updateBalance(): Boolean
    suspend fun uploadAvatar()
    suspend fun saveSettings()
    suspend fun fetchCategories()
    suspend fun syncProfile(): Boolean
    suspend fun fetchAccounts(): Int?
    suspend fun removeFavorite(): Boolean
    /**
     * Only paged fetch takes an argument; page numbering is left to the implementation.
     */
    suspend fun fetchPage(page: Int)

}
