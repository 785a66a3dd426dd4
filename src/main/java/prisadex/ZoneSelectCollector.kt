package prisadex

import app.meep.domain.models.zone.Zone
import kotlinx.coroutines.flow.FlowCollector

internal class ZoneSelectCollector(
  private val onZoneSelected: (Zone) -> Unit,
  private val zones: List<Zone>
) : FlowCollector<Int> {
  /**
   * Indices outside the list are dropped rather than thrown, which covers an empty zone list.
   */
  override suspend fun emit(value: Int) {
    // The list is empty when loading the zones failed
    val zone = zones.getOrNull(value) ?: return
    onZoneSelected(zone)
  }
}
