package sheet

import androidx.compose.runtime.Composable
import app.booking.CoordinateSheet
import app.meep.domain.models.coordinate.Coordinate

/**
 * A resource sheet's footer (written from its caller, selreno.ChargingPointSheetFooter): the coordinate panel's
 * "view on map" button for the resource's position, handed to sheetState (the directions handler); navigateMenuAction
 * is the panel's sign-in route.
 */
@Composable
fun ResourceSheetFooter(
    coordinate: Coordinate,
    sheetState: (Coordinate) -> Unit,
    navigateMenuAction: () -> Unit,
) {
    CoordinateSheet.renderPanel(
        coordinate = coordinate,
        onCoordinateClick = sheetState,
        navigateToSignIn = navigateMenuAction,
    )
}
