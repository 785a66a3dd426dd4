/*
 * Holds the inputs for the full transit stop bottom sheet and, when invoked in a composition,
 * forwards them to TransitStopBottomSheet. Unlike the content wrapper, it takes no stop name, stop
 * number, route name or coordinate. Every field is passed under its own name except
 * onSessionComplete, which is handed over as onDismissRequested, so that callback receives
 * whatever Boolean the sheet reports on dismissal.
 */
package selvoro

import app.booking.SheetModifierProvider
import features.Feature
import app.meep.domain.common.state.Error
import app.meep.domain.models.MeepResource
import app.meep.domain.models.stop.Stop
import app.meep.domain.models.transit.RouteDetailArgs
import androidx.compose.runtime.Composable

internal class SelvoRoSheet(
    private val sheetState: SheetModifierProvider,
    private val resource: MeepResource.Item.Single,
    private val stopTimeInfos: List<Feature>,
    private val isLoading: Boolean,
    private val hasAlerts: Boolean,
    private val onRouteClick: (RouteDetailArgs) -> Unit,
    private val onFavoriteClick: (MeepResource.Item) -> Unit,
    private val onError: (Error) -> Unit,
    private val onAlertsClick: () -> Unit,
    private val onBackClick: () -> Unit,
    private val onShareClick: (MeepResource.Item) -> Unit,
    private val onMapClick: () -> Unit,
    private val onStopClick: (Stop) -> Unit,
    private val onSessionComplete: (Boolean) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TransitStopBottomSheet(
            sheetState = sheetState,
            resource = resource,
            stopTimeInfos = stopTimeInfos,
            isLoading = isLoading,
            hasAlerts = hasAlerts,
            onRouteClick = onRouteClick,
            onFavoriteClick = onFavoriteClick,
            onError = onError,
            onAlertsClick = onAlertsClick,
            onBackClick = onBackClick,
            onShareClick = onShareClick,
            onMapClick = onMapClick,
            onStopClick = onStopClick,
            onDismissRequested = onSessionComplete
        )
    }
}
