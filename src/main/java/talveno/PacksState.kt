/*
 * Pack list state: Idle before the first successful load, then Success holding the packs.
 */
package talveno

import app.meep.domain.models.paymentmethod.ZoneCardProduct

sealed class PacksState {
    data object Idle : PacksState()

    data class Success(
        val packs: List<ZoneCardProduct>,
    ) : PacksState()
}
