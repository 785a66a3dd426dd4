/*
 * Composable entry point that renders VehicleSharingScreen, passing through every dependency it
 * holds unchanged, so the screen's collaborators are fixed when this object is built. Several of
 * these share their types with other classes in this package. The store context, token handler,
 * menu navigation and coordinate confirmation match those HandleReserveActionLambda dispatches to.
 * The price-interval action matches the one BottomSheetMiddleLambda uses, and openHomeAction
 * matches NavigateAndInvokeLambda's onConfirm.
 */
package reserve.checkout

import androidx.compose.runtime.Composable
import app.meep.domain.models.MeepResource.Item.Single.VehicleSharing.Sharing
import app.booking.SheetModifierProvider
import app.bottomnav.StoreContextLambda
import app.campaign.viewmodel.CoordinatesSelectedHandler
import app.search.flow.ConfirmCoordinateAction
import app.search.flow.NavigateMenuActionLambda
import app.search.flow.OpenHomeAction
import app.search.flow.ReserveTokenHandler
import app.search.flow.SelectPriceIntervalsAction

public class ReserveContentLambda(public val sheetModifierProvider: SheetModifierProvider,
    public val sharing: Sharing, public val storeContext: StoreContextLambda,
    public val reserveTokenHandler: ReserveTokenHandler, public val openHomeAction: OpenHomeAction,
    public val selectPriceIntervalsAction: SelectPriceIntervalsAction,
    public val navigateMenuAction: NavigateMenuActionLambda,
    public val confirmCoordinateAction: ConfirmCoordinateAction,
    public val coordinatesSelectedHandler: CoordinatesSelectedHandler) {
    @Composable
    public operator fun invoke() {
        // All arguments are named, so the order of the screen's parameters does not affect which
        // value goes where, and any new screen parameter needs a matching field here.
        VehicleSharingScreen(sheetModifierProvider = sheetModifierProvider, sharing = sharing,
            storeContext = storeContext, reserveTokenHandler = reserveTokenHandler,
            openHomeAction = openHomeAction, selectPriceIntervalsAction =
            selectPriceIntervalsAction, navigateMenuAction = navigateMenuAction,
            confirmCoordinateAction = confirmCoordinateAction,
            coordinatesSelectedHandler = coordinatesSelectedHandler)
    }
}
