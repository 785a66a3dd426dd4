/*
 * Resolves the given zone ids through the view model's repository. On success it emits a list
 * state built from the resolved data.
 */
package app.booking.ui

import app.meep.domain.common.state.Resource
import app.meep.domain.models.companyZone.CompanyZoneId

internal class ZonePlacesLoader(
    private val viewModel: CompanyZoneListViewModel,
    private val zoneIds: List<CompanyZoneId>
) {
    suspend fun load() {
        // Loading and Failure results change nothing: no state is emitted and no error is
        // rethrown.
        when (val result = viewModel.zoneRepository.resolveZoneIds(zoneIds)) {
            is Resource.Loading -> Unit
            is Resource.Success -> {
                viewModel.emitState(CompanyZoneListViewModel.CompanyZoneListState(result.data))
            }
            is Resource.Failure -> Unit
        }
    }
}
