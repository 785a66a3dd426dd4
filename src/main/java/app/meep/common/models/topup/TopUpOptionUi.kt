/*
 * Holds one selectable top-up choice, with its price already converted for display.
 */
package app.meep.common.models.topup

import app.meep.common.models.FareUI

data class TopUpOptionUi(
    val id: String,
    val name: String,
    val description: String?,
    val finalPrice: FareUI,
    val isSelected: Boolean,
)
