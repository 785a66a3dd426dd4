/*
 * Keeps a view model whose state holds a list of company zones, starting empty, and whose second
 * BaseViewModel type argument is Unit.
 */
package app.booking.ui

import app.meep.domain.models.companyZone.CompanyZone
import viewmodel.BaseViewModel
import zones2.ZoneIdResolver

class CompanyZoneListViewModel (
    val zoneRepository: ZoneIdResolver
) : BaseViewModel<CompanyZoneListViewModel.CompanyZoneListState, Unit>(
        initialState = CompanyZoneListViewModel.CompanyZoneListState()
    ) {
    data class CompanyZoneListState(
        val elvaNix: List<CompanyZone> = emptyList()
    )
}
