/*
 * Declares the payment method operations that a zone-based payment source has to provide. Most are
 * suspend functions returning Resource<Error, T>, so a caller checks for Loading, Success or
 * Failure. clearCache is the one plain, non-suspend call. startPaymentOperation,
 * submitPaymentDetails and getPaymentMethodByType return Any or Any?, so callers must check the
 * runtime type of what they get back.
 */
package paymentcards.source

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.lottery.Lotteries
import app.meep.domain.models.paymentmethod.PaymentMethod
import app.meep.domain.models.paymentmethod.PaymentMethodType
import app.meep.domain.models.paymentmethod.TorbeRaResult
import app.meep.domain.models.paymentmethod.ZonePaymentMethodWithPaymentMethods
import app.meep.domain.models.paymentmethod.alsaPlus.OperationType

/**
 * The payment methods of the user's zones: loads them, changes them and clears their cache.
 */
interface PaymentMethodDataSource {
    /**
     * Returns Unit, so a success only signals completion and carries no payment methods in the
     * result.
     */
    suspend fun getPaymentMethods(stripeMode: String): Resource<Error, Unit>
    suspend fun setPaymentMethodEnabled(id: String, enabled: Boolean): Resource<Error, List<ZonePaymentMethodWithPaymentMethods>>
    suspend fun getPaymentMethodDetails(id: String, cardId: String): Resource<Error, TorbeRaResult>
    /**
     * Both the zone or method id and the card id are required to target a single card.
     */
    suspend fun deletePaymentMethod(id: String, cardId: String): Resource<Error, Unit>
    suspend fun getPaymentMethod(
        id: String
    ): Resource<Error, List<ZonePaymentMethodWithPaymentMethods>>

    suspend fun addPaymentMethod(
        cid: String,
        cardName: String,
        cardType: String
    ): Resource<Error, Unit>

    /**
     * Not a suspend function, so it can be called outside a coroutine.
     */
    fun clearCache()
    /**
     * Returns Any?, so a null result has to be handled as well as checking the type.
     */
    suspend fun startPaymentOperation(
        id: String,
        operation: OperationType,
        userId: String,
        method: String
    ):Any?
    suspend fun submitPaymentDetails(
        userId: String,
        amount: String,
        paymentMethodId: String
    ): Any
    /**
     * The operation is passed as a raw String here, while startPaymentOperation takes an
     * OperationType.
     */
    suspend fun getPaymentMethodByType(
        id: String,
        paymentMethod: PaymentMethodType,
        operation: String
    ):Any?

    suspend fun authorizePayment(
        userId: String,
        param: String?,
        token: String,
        uid: String
    ): Resource<Error, app.meep.domain.models.paymentmethod.CardWithStatus>

    /** The user's lotteries (PaymentMethodApi getLotteries). */
    suspend fun observeEvents(): Resource<Error, Lotteries>
    suspend fun getPaymentHistory(userId: String, paymentMethodId: String): Resource<Error, PaymentMethod>
    /**
     * Takes only the user id and returns a list, whereas getPaymentHistory also needs a payment
     * method id and returns a single PaymentMethod.
     */
    suspend fun getPaymentStatus(userId: String): Resource<Error, List<PaymentMethod>>
}
