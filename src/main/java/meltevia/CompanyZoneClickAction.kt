package meltevia

import app.meep.domain.models.companyZone.CompanyZone

/**
 * Wrapper that invokes the zone selection handler with the selected zone.
 */
internal class CompanyZoneClickAction(
    private val onZoneClick: CompanyZoneSelectHandler,
    private val zone: CompanyZone
) : Function0<Unit> {
    override fun invoke() {
        // Binds one zone so each card gets a no-argument click callback.
        onZoneClick(zone)
    }
}
