/*
 * Reducer that toggles one company zone in the active set: an absent zone is added, a present one
 * is removed, but removing never takes out the last remaining zone.
 */
package meltevia

import app.meep.domain.models.companyZone.CompanyZone

internal class ToggleZoneReducer(private val zone: CompanyZone) : (MelteViaBottomSheetState) -> MelteViaBottomSheetState {

    override operator fun invoke(state: MelteViaBottomSheetState): MelteViaBottomSheetState {

        val activeCzs = state.activeCzs.let {

            when {
                it.contains(zone) -> if (it.size > 1) it - zone else it // If it's the last one, do nothing
                else -> it + zone // Add as active
            }

        }

        return state.copy(activeCzs = activeCzs)
    }
}
