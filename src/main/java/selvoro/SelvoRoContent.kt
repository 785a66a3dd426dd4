/*
 * Holds every value and callback that the transit stop sheet content needs. When invoked inside a
 * composition, it passes them unchanged to TransitStopBottomSheetContent. Keeping them as
 * constructor fields lets the whole content be handed around as a plain composable lambda. The
 * fields are read-only values fixed at construction, so showing different data needs a new
 * instance, and recomposition alone won't change what is passed. It adds no layout or logic of its
 * own.
 */
package selvoro

import app.booking.SheetModifierProvider
import features.Feature
import app.meep.domain.common.state.Error
import app.meep.domain.models.MeepResource
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.stop.Stop
import app.meep.domain.models.transit.RouteDetailArgs
import androidx.compose.runtime.Composable

internal class SelvoRoContent(
    private val sheetState: SheetModifierProvider,
    private val stopName: String,
    private val stopNumber: String,
    private val resource: MeepResource.Item.Single,
    private val routeName: String,
    private val coordinate: Coordinate,
    private val stopTimeInfos: List<Feature>,
    private val hasAlerts: Boolean,
    private val isLoading: Boolean,
    private val onRouteClick: (RouteDetailArgs) -> Unit,
    private val onFavoriteClick: (MeepResource.Item) -> Unit,
    private val onError: (Error) -> Unit,
    private val onAlertsClick: () -> Unit,
    private val onBackClick: () -> Unit,
    private val onShareClick: (MeepResource.Item) -> Unit,
    private val onMapClick: () -> Unit,
    private val onStopClick: (Stop) -> Unit,
    private val onDismiss: (Boolean) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TransitStopBottomSheetContent(
            sheetState = sheetState,
            stopName = stopName,
            stopNumber = stopNumber,
            resource = resource,
            routeName = routeName,
            coordinate = coordinate,
            stopTimeInfos = stopTimeInfos,
            hasAlerts = hasAlerts,
            isLoading = isLoading,
            onRouteClick = onRouteClick,
            onFavoriteClick = onFavoriteClick,
            onError = onError,
            onAlertsClick = onAlertsClick,
            onBackClick = onBackClick,
            onShareClick = onShareClick,
            onMapClick = onMapClick,
            onStopClick = onStopClick,
            onDismiss = onDismiss
        )
    }
}
