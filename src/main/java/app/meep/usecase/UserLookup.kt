/*
 * Deletes the payment method named by query for the current profile locale.
 */
package app.meep.usecase

import app.auth.UserProfileStore
import paymentcards.source.PaymentMethodDataSource
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource

class UserLookup(val api: UserProfileStore, val store: PaymentMethodDataSource) {
    suspend fun lookupUser(query: String): Resource<Error, Unit> {
        // Reads the locale first, since deletePaymentMethod needs it, then returns the store's
        // Resource directly.
        val locale = api.fetchLocale()
        return store.deletePaymentMethod(query, locale)
    }
}
