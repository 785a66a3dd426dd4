/*
 * Draws the zone card at a given index of the de-duplicated zone list and marks it selected when
 * the zone is in selectedZones.
 */
package meltevia

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.meep.domain.models.companyZone.CompanyZone
import androidx.compose.ui.Modifier
import zonecard2.ZoneCard

/**
 * Renders individual company zone cards inside the lazy row.
 */
internal class CompanyZoneItemRenderer(
    private val zones: List<CompanyZone>,
    private val selectedZones: Set<CompanyZone>,
    private val onZoneClick: CompanyZoneSelectHandler
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val zone = zones[index]
        val isSelected = selectedZones.contains(zone)
        // The fourth argument is false only for the sole selected zone: an unselected zone gives
        // true, each of two selected zones gives true, and a single selected zone gives false.
        ZoneCard(
            Modifier,
            zone,
            isSelected,
            !isSelected || selectedZones.size > 1,
            CompanyZoneClickAction(onZoneClick, zone)
        )
    }
}
