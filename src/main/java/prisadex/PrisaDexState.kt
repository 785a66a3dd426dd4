/*
 * Idle until zones load, then Success with all zones and the selection.
 */
package prisadex

import app.meep.domain.models.zone.Zone

sealed class PrisaDexState {
  data object Idle : PrisaDexState()

  data class Success(
    val zones: List<Zone>,
    val selectedZone: Zone
  ) : PrisaDexState()
}
