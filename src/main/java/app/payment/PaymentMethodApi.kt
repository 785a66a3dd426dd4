package app.payment

import app.meep.domain.models.paymentmethod.PaymentMethodType
import app.meep.domain.models.paymentmethod.ZonePaymentMethodWithPaymentMethods
import app.meep.domain.models.paymentmethod.alsaPlus.OperationType

/**
 * Remote payment method operations, each scoped to a zone id.
 */
interface PaymentMethodApi {
    suspend fun getZonePaymentMethods(zoneId: String)

    /**
     * Returns the groups for every zone at once, with no zone id taken.
     */
    suspend fun loadAllPaymentMethods(): List<ZonePaymentMethodWithPaymentMethods>

    suspend fun createPaymentAccount(
        zoneId: String,
        name: String,
        dossier: String,
        isDefault: Boolean
    ): String?

    suspend fun registerPaymentMethod(
        zoneId: String,
        paymentMetadata: PaymentMethodType,
        source: String
    )

    /**
     * The metadata is passed as a plain string, not a PaymentMethodType.
     */
    suspend fun updatePaymentMethod(
        zoneId: String,
        metadata: String
    )

    suspend fun submitPaymentOperation(
        zoneId: String,
        operation: OperationType,
        name: String,
        dossier: String
    )

    /**
     * Returns the zone's payment method group after the deletion.
     */
    suspend fun deletePaymentMethod(
        zoneId: String,
        paymentMetadata: String
    ): ZonePaymentMethodWithPaymentMethods

    /**
     * forcePolicyFetch is passed through to the implementation unchanged.
     */
    suspend fun refreshPaymentMethods(
        zoneId: String,
        forcePolicyFetch: Boolean
    ): List<ZonePaymentMethodWithPaymentMethods>

    suspend fun fetchPaymentMethods(
        zoneId: String,
        forceRefresh: Boolean
    ): List<ZonePaymentMethodWithPaymentMethods>

    suspend fun addPaymentMethod(
        zoneId: String,
        name: String,
        paymentType: String
    ): ZonePaymentMethodWithPaymentMethods

    suspend fun linkPaymentMethod(
        zoneId: String,
        name: String,
        paymentMetadata: String,
        source: String
    ): ZonePaymentMethodWithPaymentMethods
}
