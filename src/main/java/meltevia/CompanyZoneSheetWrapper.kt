/*
 * Stores the arguments for AlertList, including the column scope it was created in, and replays
 * them when invoked from composition. This lets the alert list and its zone row be drawn again
 * without the caller rebuilding those arguments.
 */
package meltevia

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.meep.domain.models.alerts.LocalizedAlert
import app.meep.domain.models.companyZone.CompanyZone

/**
 * Wrapper that calls [AlertList] again with the stored arguments.
 */
internal class CompanyZoneSheetWrapper(
    private val state: ColumnScope,
    private val title: String,
    private val subtitle: String,
    private val alerts: List<LocalizedAlert>,
    private val alertsState: AlertsStateUpdater,
    private val zones: List<CompanyZone>,
    private val selectedZones: Set<CompanyZone>,
    private val onZoneSelected: CompanyZoneSelectHandler,
    private val flags: Int
) {
    @Composable
    operator fun invoke() {
        AlertList(
            state,
            title,
            subtitle,
            alerts,
            alertsState,
            zones,
            selectedZones,
            onZoneSelected
        )
    }
}
