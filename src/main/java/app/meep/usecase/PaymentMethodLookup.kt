/*
 * Looks up one payment method by id and type, using the locale taken from the user profile store.
 */
package app.meep.usecase

import app.auth.UserProfileStore
import app.meep.domain.models.paymentmethod.PaymentMethodType
import paymentcards.source.PaymentMethodDataSource

class PaymentMethodLookup(
    val api: UserProfileStore,
    val repository: PaymentMethodDataSource,
) {
    suspend fun findPaymentMethod(id: String, type: PaymentMethodType): Any? {
        // The locale is fetched first because the repository call needs it as its third argument.
        val locale = api.fetchLocale()
        return repository.getPaymentMethodByType(id, type, locale)
    }
}
