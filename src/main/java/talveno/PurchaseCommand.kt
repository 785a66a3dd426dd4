/*
 * Command carrying the Error when purchased packs fail to load.
 */
package talveno

import app.meep.domain.common.state.Error

sealed interface PurchaseCommand {
    data class PurchasedPacksError(val error: Error) : PurchaseCommand

}
