/*
 * Turns each zone-flow result into a Success state that pairs the cached zone list with the
 * emitted zone.
 */
package prisadex

import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import app.meep.domain.models.zone.Zone
import kotlinx.coroutines.flow.FlowCollector

internal class ZoneLoadCollector(
  private val viewModel: PrisaDexViewModel
) : FlowCollector<Resource<Error, Zone>> {
  override suspend fun emit(
    result: Resource<Error, Zone>
  ) {
    // Non-success results are dropped, leaving the previous state in place.
    if (result !is Resource.Success) return
    val zone = result.data
    val allZonesResource = viewModel.cacheHolder.repository.getProfile() as Resource<Error, List<Zone>?>
    // A failed or null lookup still yields Success, with an empty list.
    val allZones = (if (allZonesResource is Resource.Success) {
      allZonesResource.data
    } else {
      null
    }) ?: emptyList()
    viewModel.emitState(
        PrisaDexState.Success(allZones, zone)
    )
  }
}
