/*
 * A composable lambda that draws PriceIntervals for a sharing resource. It forwards the modifier,
 * the resource and the ShowPriceDetailsLambda.
 */
package reserve.checkout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.meep.domain.models.MeepResource

class SharingBottomSheetOverlay(
    private val modifier: Modifier,
    private val sharing: MeepResource.Item.Single.VehicleSharing.Sharing,
    private val sheetState: ShowPriceDetailsLambda,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The constructor's sheetState is a ShowPriceDetailsLambda and is passed on under the same
        // parameter name.
        PriceIntervals(
            modifier = modifier,
            sharing = sharing,
            sheetState = sheetState,
        )
    }
}
