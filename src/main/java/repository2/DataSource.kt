package repository2

import app.meep.domain.common.state.Resource

/**
 * Every operation reports its outcome as a Resource rather than throwing.
 */
interface DataSource {

    suspend fun fetchNotifications(): Resource<NotificationList>
    suspend fun deleteDocument(): Resource<Unit>
    suspend fun updateBalance(): Resource<Unit>
    suspend fun uploadAvatar(): Resource<Unit>
    suspend fun saveSettings(): Resource<Unit>
    suspend fun fetchCategories(): Resource<List<DocumentCategory>>
    suspend fun syncProfile(): Resource<Unit>
    suspend fun fetchAccounts(): Resource<List<PaymentMethod>>
    suspend fun removeFavorite(): Resource<Unit>
    /**
     * Only paged fetch takes an argument; page numbering is left to the implementation.
     */
    suspend fun fetchPage(page: Int): Resource<DocumentList>

}
