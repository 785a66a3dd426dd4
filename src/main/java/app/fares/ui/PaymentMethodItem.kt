/*
 * Holds one payment method's token, its two display lines and an icon URL: the row data that
 * PaymentMethodList draws.
 */
package app.fares.ui

import app.meep.domain.models.paymentmethod.PaymentMethodToken

data class PaymentMethodItem(
    val id: PaymentMethodToken,
    val title: String,
    val subtitle: String,
    val iconUrl: String,
) {
    // Printed under the PaymentMethod label.
    override fun toString(): String =
        "PaymentMethod(id=$id, title=$title, subtitle=$subtitle, iconUrl=$iconUrl)"
}
