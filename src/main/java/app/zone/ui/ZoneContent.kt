/*
 * Composable wrapper that renders the zone section for one zone, passing through the reset, select
 * and clear handlers, each of which records its own tracking event.
 */
package app.zone.ui

import app.meep.domain.models.zone.Zone
import androidx.compose.runtime.Composable

class ZoneContent(
    private val zone: Zone,
    private val onReset: ResetStateAction,
    private val onZoneSelected: ZoneSelectedHandler,
    private val onZoneCleared: ZoneClearedHandler,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ZoneSection(
            zone = zone,
            onReset = onReset,
            onZoneSelected = onZoneSelected,
            onZoneCleared = onZoneCleared,
        )
    }
}
