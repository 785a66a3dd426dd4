/*
 * Closed set of events reporting card deletion outcomes and purchase or recharge snackbars, two
 * carrying an error or product id.
 */
package app.common.mycard.ui.detail.zoneCard.screen.zoneCardOverview

import app.meep.domain.common.state.Error
import app.meep.domain.models.paymentmethod.ZoneCardProductId

/**
 * Sealed, so a when over it can cover every case without an else branch.
 */
sealed class Command {

    object CardDeleteSuccess : Command()

    data class CardDeleteError(val error: Error) : Command()

    data class ShowZoneCardProductPurchasedSnackbar(val zoneCardProductId: ZoneCardProductId) : Command()

    object CardRechargeSuccessSnackbar : Command()
}
