package app.booking.ui

import app.meep.domain.models.companyZone.CompanyZone
import viewmodel.BaseViewModel
import zones2.ZoneIdResolver

/**
 * Holds the zone list for display; the list starts empty until zones are loaded.
 */
class CompanyZoneListViewModel (
    private val zoneRepository: ZoneIdResolver
) : BaseViewModel<CompanyZoneListViewModel.State, Unit>(
        initialState = CompanyZoneListViewModel.State()
    ) {
    data class State(
        val elvaNix: List<CompanyZone> = emptyList()
    )
}
