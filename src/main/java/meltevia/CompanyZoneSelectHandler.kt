/*
 * Handles a tap on a company zone by doing three things in order: it toggles the zone in the view
 * model state, reloads the transits, and then reports the zone's id to onZoneSelected.
 */
package meltevia

import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.companyZone.CompanyZoneId

/**
 * Lambda to handle company zone selection.
 */
internal class CompanyZoneSelectHandler(
    private val viewModel: MelteViaBottomSheetViewModel,
    private val onZoneSelected: Function1<CompanyZoneId, Unit>
) : Function1<CompanyZone, Unit> {
    override fun invoke(companyZone: CompanyZone) {
        viewModel.updateState(ToggleZoneReducer(companyZone))
        viewModel.loadTransits()
        onZoneSelected(companyZone.id)
    }
}
