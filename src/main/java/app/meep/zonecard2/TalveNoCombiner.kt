/*
 * Merges three separately loaded resources into one ZoneCardInfoAsResources, narrowing the payment
 * method to a zone card and the transaction history to its transactions list. Loading and Failure
 * pass through per resource, and zonePaymentMethods passes unchanged.
 */
package app.meep.zonecard2

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.booking.TransactionHistory
import app.meep.domain.models.paymentmethod.PaymentMethod
import app.meep.domain.models.paymentmethod.ZonePaymentMethodWithPaymentMethods

/**
 * Combines the three loaded resources into one ZoneCardInfoAsResources
 */
internal suspend fun combineTalveNo(
    paymentMethod: Resource<Error, PaymentMethod?>,
    zonePaymentMethods: Resource<Error, List<app.meep.domain.models.paymentmethod.ZoneCardProduct>>,
    transaction: Resource<Error, TransactionHistory>
): ZoneCardRepository.ZoneCardInfoAsResources {
    // Each argument maps on its own, so a Success payment method alongside a Loading transaction
    // yields a card Success next to a transaction Loading.
    return ZoneCardRepository.ZoneCardInfoAsResources(
        when (paymentMethod) {
            is Resource.Loading -> Resource.Loading
            is Resource.Success -> (paymentMethod.data as? PaymentMethod.ZoneCard)?.let {
                // A null payment method, or one that is not PaymentMethod.ZoneCard, fails the safe
                // cast, so the elvis turns that Success into Failure(Error.NotFound).
                Resource.Success(it)
            } ?: Resource.Failure(Error.NotFound)
            is Resource.Failure -> Resource.Failure(paymentMethod.error)
        },
        zonePaymentMethods,
        when (transaction) {
            is Resource.Loading -> Resource.Loading
            is Resource.Success -> transaction.data.transactions?.let {
                // A null transactions list becomes Failure(NotFound), but an empty list is
                // non-null and stays Success.
                Resource.Success(
                    it
                )
            } ?: Resource.Failure(Error.NotFound)
            is Resource.Failure -> Resource.Failure(transaction.error)
        }
    )
}
