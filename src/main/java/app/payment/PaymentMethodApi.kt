/*
 * Suspend calls that register, update, link, add, remove and list the user's payment methods per
 * zone, create payment accounts and send payment operations. Every call returns a Resource holding
 * either an Error or the call's result. The calls typed with Unit report only whether they
 * succeeded.
 */
package app.payment

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.lottery.Lotteries
import app.meep.domain.models.paymentmethod.CardWithStatus
import app.meep.domain.models.paymentmethod.PaymentMethod
import app.meep.domain.models.paymentmethod.PaymentMethodToken
import app.meep.domain.models.paymentmethod.PaymentMethodType
import app.meep.domain.models.paymentmethod.TorbeRaResult
import app.meep.domain.models.paymentmethod.ZonePaymentMethodWithPaymentMethods
import app.meep.domain.models.paymentmethod.alsaPlus.OperationType

/**
 * Remote payment method operations of the user, mapped to domain types.
 */
interface PaymentMethodApi {
    /**
     * Carries no data on success, only whether the call for the zone worked.
     */
    suspend fun getZonePaymentMethods(zoneId: String): Resource<Error, Unit>

    /**
     * The lotteries the user takes part in, with no zone id taken.
     */
    suspend fun loadAllPaymentMethods(): Resource<Error, Lotteries>

    /**
     * On success yields the PaymentMethod created for the token and card in the given zone.
     */
    suspend fun createPaymentAccount(
        paymentMethodToken: PaymentMethodToken,
        cardId: String,
        zoneId: String,
        isCardValidationActive: Boolean
    ): Resource<Error, PaymentMethod>

    suspend fun registerPaymentMethod(
        paymentMethodToken: String,
        paymentMethodType: PaymentMethodType,
        zoneId: String
    ): Resource<Error, Unit>

    suspend fun updatePaymentMethod(
        paymentMethodId: String,
        token: String
    ): Resource<Error, Unit>

    /**
     * operationType and additionalData may both be null, while zoneId is always required.
     */
    suspend fun submitPaymentOperation(
        paymentMethodToken: String,
        operationType: OperationType?,
        additionalData: String?,
        zoneId: String
    ): Resource<Error, Unit>

    /**
     * On success gives back a list of zone payment methods, each with its methods, rather than
     * Unit.
     */
    suspend fun deletePaymentMethod(
        paymentMethodToken: String,
        isCardValidationActive: Boolean
    ): Resource<Error, List<ZonePaymentMethodWithPaymentMethods>>

    /**
     * Returns the same list type as deletePaymentMethod, here for one zone.
     */
    suspend fun refreshPaymentMethods(
        zoneId: String,
        isCardValidationActive: Boolean
    ): Resource<Error, List<ZonePaymentMethodWithPaymentMethods>>

    /**
     * On success yields a TorbeRaResult rather than an updated list.
     */
    suspend fun removePaymentMethod(
        zoneId: String,
        paymentMethodToken: String
    ): Resource<Error, TorbeRaResult>

    suspend fun addPaymentMethod(
        zoneId: String,
        paymentMethodToken: String,
        pass: String
    ): Resource<Error, Unit>

    /**
     * phoneOrEmail may be null; success yields the card together with its status.
     */
    suspend fun linkPaymentMethod(
        cardNumber: String,
        phoneOrEmail: String?,
        paymentMethodToken: String,
        cardId: String
    ): Resource<Error, CardWithStatus>
}
