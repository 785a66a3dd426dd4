/*
 * Converts a domain top-up option into its UI model, formatting the price through an Android
 * Context.
 */
package app.meep.common.models.topup

import android.content.Context
import app.meep.common.models.toUI
import app.meep.domain.models.paymentmethod.TopUpOption

/**
 * Every option produced here starts with isSelected false.
 */
fun TopUpOption.toUi(context: Context): TopUpOptionUi = TopUpOptionUi(
    id = this.id,
    name = this.name,
    description = this.description,
    finalPrice = this.finalPrice.toUI(context),
    isSelected = false
)
