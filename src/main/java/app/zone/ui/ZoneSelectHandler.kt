/*
 * Handles a zone pick by passing it to the stored callback first, then closing the dialog by
 * setting its open state to false.
 */
package app.zone.ui

import androidx.compose.runtime.MutableState
import app.meep.domain.models.zone.Zone

internal class ZoneSelectHandler(
    private val onZoneSelected: ZoneSelectedHandler,
    private val dialogOpen: MutableState<Boolean>,
): Function1<Zone, Unit> {
    override fun invoke(zone: Zone) {
        onZoneSelected(zone);
        dialogOpen.value = false;
    }
}
