package paymentcards.source

import app.meep.domain.models.paymentmethod.PaymentMethodType
import app.meep.domain.models.paymentmethod.alsaPlus.OperationType
import app.meep.usecase.ResourceFlowCollector
import app.meep.zonecard2.ZoneCardInfoFlowLambda

/**
 * Most calls return Any?, but getPaymentStatus returns non-null Any, so its result never needs a
 * null check.
 */
interface PaymentMethodDataSource {
    /**
     * Results are handed to the collector passed in rather than being the only output.
     */
    fun getPaymentMethods(userId: String,flowLambda: ResourceFlowCollector): Any?
    suspend fun setPaymentMethodEnabled(id: String, enabled: Boolean):Any?
    suspend fun getPaymentMethodDetails(id: String, cardId: String): Any?
    suspend fun deletePaymentMethod(id: String, cardId: String): Any?
    suspend fun getPaymentMethod(
        id: String
    ): Any?

    suspend fun addPaymentMethod(
        cid: String,
        cardName: String,
        cardType: String
    ): Any?

    fun clearCache()
    /**
     * Starts an operation of the given type for a user with the named method; the result type is
     * left to the implementation.
     */
    suspend fun startPaymentOperation(
        id: String,
        operation: OperationType,
        userId: String,
        method: String
    ):Any?
    fun submitPaymentDetails(
        userId: String,
        amount: String,
        paymentMethodId: String,
        lambda: ZoneCardInfoFlowLambda
    ): Any?
    suspend fun getPaymentMethodByType(
        id: String,
        paymentMethod: PaymentMethodType,
        operation: String
    ):Any?

    suspend fun authorizePayment(
        userId: String,
        param: String,
        token: String,
        uid: String
    ):Any?

    fun observeEvents(type: EventsCollector):Any?
    suspend fun getPaymentHistory(userId: String, paymentMethodId: String):Any?
    suspend fun getPaymentStatus(userId: String):Any
}
