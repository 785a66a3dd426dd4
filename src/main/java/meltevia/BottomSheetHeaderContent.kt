/*
 * Builds the bottom sheet header from the current sheet state: the first transit resource's stop
 * name as the title, a fixed nearby-transit subtitle, the alert list and a row of the resources'
 * company zones. AlertsStateUpdater is handed over to switch the modal state to the alert view,
 * and zone taps go through CompanyZoneSelectHandler to the view model.
 */
package meltevia

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import selvoro.TransitStopBottomSheetModalState
import androidx.compose.ui.res.stringResource
import app.meep.R
import app.meep.domain.models.MeepResource
import app.meep.domain.models.alerts.LocalizedAlert
import app.meep.domain.models.companyZone.CompanyZoneId
import app.settings.AppConfiguration

/**
 * Header content composable for the bottom sheet.
 */
internal class BottomSheetHeaderContent(
    private val host: AppConfiguration,
    private val alerts: List<LocalizedAlert>,
    private val resourceState: MutableState<MelteViaBottomSheetState>,
    private val alertsState: MutableState<TransitStopBottomSheetModalState>,
    private val viewModel: MelteViaBottomSheetViewModel,
    private val onZoneSelected: Function1<CompanyZoneId, Unit>
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Reading resourceState.value during composition makes the header recompose whenever the
        // state holder changes.
        val resources = resourceState.value.groupResource.resources
        // Precondition: the group has at least one resource and every resource is a Transit item;
        // first() throws on an empty list and the casts throw on any other type.
        val name = (resources.first() as MeepResource.Item.Single.Transit).getStopName(false)
        AlertList(
            scope,
            name,
            stringResource(R.string.search_results_nearby_transit),
            alerts,
            AlertsStateUpdater(alerts, alertsState),
            resources.map { resource ->
                (resource as MeepResource.Item.Single.Transit).companyZone
            }.toList(),
            resourceState.value.activeCzs,
            CompanyZoneSelectHandler(viewModel, onZoneSelected)
        )
    }
}
