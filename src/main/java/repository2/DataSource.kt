package repository2

import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error

/**
 * Every operation reports its outcome as a Resource rather than throwing.
 */
interface DataSource {

    suspend fun fetchNotifications(): Resource<Error, NotificationList>
    suspend fun deleteDocument(): Resource<Error, Unit>
    suspend fun updateBalance(): Resource<Error, Unit>
    suspend fun uploadAvatar(): Resource<Error, Unit>
    suspend fun saveSettings(): Resource<Error, Unit>
    suspend fun fetchCategories(): Resource<Error, List<DocumentCategory>>
    suspend fun syncProfile(): Resource<Error, Unit>
    suspend fun fetchAccounts(): Resource<Error, List<PaymentMethod>>
    suspend fun removeFavorite(): Resource<Error, Unit>
    /**
     * Only paged fetch takes an argument; page numbering is left to the implementation.
     */
    suspend fun fetchPage(page: Int): Resource<Error, DocumentList>

}
