/*
 * Top-up choice priced in Fare values, where only finalPrice is non-null.
 */
package app.meep.domain.models.paymentmethod

import app.meep.domain.models.Fare

data class TopUpOption(
    val id: String,
    val name: String,
    val description: String?,
    val basePrice: Fare?,
    val discount: Fare?,
    val finalPrice: Fare,
    var customerBonus: CustomerBonus
)
