/*
 * Records the picked zone in the dialog's state after forwarding it to onZoneConfirmed.
 */
package prisadex

import androidx.compose.runtime.MutableState
import app.meep.domain.models.zone.Zone

internal class ZoneSelectHandler(
  private val selectedZoneState: MutableState<Zone>,
  private val onZoneConfirmed: (Zone) -> Unit
) : (Zone) -> Unit {
  override fun invoke(zone: Zone) {
    onZoneConfirmed(zone)
    selectedZoneState.value = zone
  }
}
