/*
 * Wraps a zone and its three callbacks as a two-argument function whose invocation renders
 * ZoneSection with them; the composer and changed arguments it receives are not read.
 */
package app.zone.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.meep.domain.models.zone.Zone

internal class ZoneCardSection(
    private val zone: Zone,
    private val cardState: ResetStateAction,
    private val onZoneSelected: ZoneSelectedHandler,
    private val onAction: ZoneClearedHandler,
): Function2<Composer?, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer?, changed: Int) {
        ZoneSection(zone = zone, cardState = cardState, onZoneSelected = onZoneSelected, onAction = onAction)
    }
}
