/*
 * Bundles the sheet modifier provider, the parking item, the info-click callback, the store
 * context and the sheet state so that ParkingDetailSheet can be rendered later through a
 * no-argument composable invoke. Each constructor value is forwarded unchanged to the parameter of
 * the same name.
 */
package parking3

import androidx.compose.runtime.Composable
import app.meep.domain.models.MeepResource.Item.Single
import booking.ModifierProvider
import app.bottomnav.StoreContextLambda
import app.search.flow.NavigateMenuActionLambda
import app.booking.BottomSheetState

class ParkingDetailsLambda(
    private val sheet: ModifierProvider,
    private val parking: Single.Parking,
    private val onInfoClick: NavigateMenuActionLambda,
    private val scope: StoreContextLambda,
    private val sheetState: BottomSheetState
) {
    @Composable
    operator fun invoke() {
        ParkingDetailSheet(
            sheet = sheet,
            parking = parking,
            onInfoClick = onInfoClick,
            scope = scope,
            sheetState = sheetState
        )
    }
}
