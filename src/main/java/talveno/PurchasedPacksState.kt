/*
 * Screen state: Idle until packs load, then Success holding a possibly null list.
 */
package talveno

import app.meep.domain.models.packs.PurchasedPacks

sealed class PurchasedPacksState {
    data object Idle : PurchasedPacksState()
    data class Success(val packs: List<PurchasedPacks>?) : PurchasedPacksState()
}
