/*
 * Picks the highest-priority visible zone payment method that is not a credit card, takes its
 * first ZoneCard, and turns it into TransactionsHistoryScreenArgs. Control runs in order: session
 * check, loading visible methods, selection, one history fetch through the gateway's
 * DateRangeSource, then mapping. Loading and Failure results from either call pass through
 * unchanged. A missing method or card yields NotFound.
 */
package app.payment.card

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.paymentmethod.PaymentMethod
import app.meep.domain.models.paymentmethod.ZonePaymentMethod
import app.meep.domain.models.paymentmethod.sortedByPriority
import app.continuations.ErrorMapper
import app.logging.AppLogger
import app.meep.login.SessionApiHolder
import app.meep.zonecard2.ZonePaymentMethodsLoader

class ZoneCardPaymentUseCase(
    private val gateway: ZoneCardGateway,
    private val zonePaymentRepository: ZonePaymentMethodsLoader,
    private val userSession: SessionApiHolder,
) {
    suspend fun getPaymentCard(): Resource<Error, TransactionsHistoryScreenArgs> {
        // Logged-out users get Unauthorized before any repository call is made.
        if (!userSession.api.isLoggedIn()) return Resource.Failure(Error.Unauthorized)
        // This call sits outside the try, so an exception thrown here propagates instead of being
        // mapped by the catch below.
        val methodsResult = zonePaymentRepository.loadVisibleMethods()
        return try {
            // The returns inside this when exit getPaymentCard directly, so Loading or a
            // method-load Failure skips selection and the history fetch.
            val visibleMethods = when (methodsResult) {
                is Resource.Loading -> return Resource.Loading
                is Resource.Failure -> return Resource.Failure(methodsResult.error)
                is Resource.Success -> methodsResult.data
            }

            // If the list is empty or every method is CreditCard, the result is NotFound. For
            // example, a sorted list of [CreditCard, TorbeRa] selects TorbeRa.
            val selectedPayment = visibleMethods.sortedByPriority()
                .firstOrNull { it.zonePaymentMethod.type != ZonePaymentMethod.Type.CreditCard }
                ?: return Resource.Failure(Error.NotFound)
            val zonePaymentMethod = selectedPayment.zonePaymentMethod
            // Only the chosen method's first ZoneCard is used; if that method has none, the result
            // is NotFound rather than a try of the next method.
            val zoneCard = selectedPayment.paymentMethods.filterIsInstance<PaymentMethod.ZoneCard>()
                .firstOrNull()
                ?: return Resource.Failure(Error.NotFound)

            // Only the size of this fetch's transaction list is used. For example, TorbeRa with 12
            // transactions gives true, TorbeRa with 9 gives false, and any other type gives false.
            when (
                val historyResult = gateway.client.fetchAvailableDates(
                    paymentMethodToken = zoneCard.token,
                    fromDate = null,
                    shouldGetAllTransactions = false,
                )
            ) {
                is Resource.Loading -> Resource.Loading
                is Resource.Success -> {
                    // Zaldevex cards with at least 10 transactions load the full history
                    val shouldGetAllTransactions =
                        historyResult.data.transactions.size >= 10 &&
                            zonePaymentMethod.type == ZonePaymentMethod.Type.TorbeRa

                    // cardId falls back to "other" when idCard is null, e.g. Zaldevex card with 12
                    // transactions gets shouldGetAllTransactions true.
                    Resource.Success(
                        TransactionsHistoryScreenArgs(
                            zonePaymentMethodToken = zonePaymentMethod.token,
                            paymentMethodToken = zoneCard.token,
                            zonePaymentMethodType = zonePaymentMethod.type,
                            cardTypeName = zoneCard.cardTypeName,
                            cardId = zoneCard.idCard ?: "other",
                            balance = zoneCard.balance,
                            currencyCode = zoneCard.currencyCode,
                            shouldGetAllTransactions = shouldGetAllTransactions,
                        )
                    )
                }

                is Resource.Failure -> Resource.Failure(historyResult.error)
            }
        } catch (e: Exception) {
            // Any exception raised inside the try, including from the history fetch, becomes an
            // unknown error through ErrorMapper, with AppLogger passed along.
            Resource.Failure(ErrorMapper.toUnknownError(AppLogger, e, e))
        }
    }

}
