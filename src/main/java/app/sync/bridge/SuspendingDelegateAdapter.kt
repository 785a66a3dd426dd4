/*
 * Implements DataSource by forwarding each suspend call to one ReserveApi call on the held
 * delegate, and hands back its Int? or Boolean result unchanged where there is one.
 */
package app.sync.bridge

import api.contracts.ReserveApi
import repository2.DataSource

class SuspendingDelegateAdapter(
    val delegate: ReserveApi
) : DataSource {
   override suspend fun fetchCategories() {
        delegate.fetchReserveList()
    }

   override suspend fun fetchNotifications() {
        delegate.fetchSession()
    }

   override suspend fun fetchAccounts() : Int? {
        return delegate.fetchReserveDetail()
    }

   override suspend fun deleteDocument() {
        delegate.fetchPaymentInfo()
    }

   /**
    * page goes to fetchReserveById with no check here, so zero or negative values reach the
    * delegate as they are.
    */
   override suspend fun fetchPage(page: Int) {
        delegate.fetchReserveById(page)
    }

   override suspend fun syncProfile() : Boolean {
        return delegate.fetchNotifications()
    }

   override suspend fun updateBalance() : Boolean {
        return delegate.fetchUserProfile()
    }

   override suspend fun uploadAvatar() {
        delegate.fetchTicketInfo()
    }

   override suspend fun saveSettings() {
        delegate.fetchCompanyInfo()
    }

   override suspend fun removeFavorite() : Boolean {
        return delegate.refreshSession()
    }
}
