/*
 * Bundles the tokens, type, display fields, balance and history-scope flag of one selected zone
 * card.
 */
package app.payment.card

import app.meep.domain.models.paymentmethod.PaymentMethodToken
import app.meep.domain.models.paymentmethod.ZonePaymentMethod
import app.meep.domain.models.paymentmethod.ZonePaymentMethodToken

/**
 * ZoneCardPaymentUseCase builds this, setting shouldGetAllTransactions true only for TorbeRa
 * methods whose first history fetch returned at least 10 transactions.
 */
data class TransactionsHistoryScreenArgs(
    val zonePaymentMethodToken: ZonePaymentMethodToken,
    val paymentMethodToken: PaymentMethodToken,
    val zonePaymentMethodType: ZonePaymentMethod.Type,
    val cardTypeName: String,
    val cardId: String,
    val balance: Double,
    val currencyCode: String,
    val shouldGetAllTransactions: Boolean,
)
