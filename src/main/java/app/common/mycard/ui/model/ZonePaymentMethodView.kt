/*
 * Carries a zone payment method's type, update type, token, card limit and a delete-from-list flag
 * for display.
 */
package app.common.mycard.ui.model

import app.meep.domain.models.paymentmethod.ZonePaymentMethod

data class ZonePaymentMethodView(
    val type: ZonePaymentMethod.Type,
    val paymentMethodUpdateType: String,
    val token: String,
    val maxCardsCount: Int,
    val deleteFromList: Boolean
)
