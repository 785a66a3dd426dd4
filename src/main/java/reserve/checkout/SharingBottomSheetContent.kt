/*
 * A composable lambda that renders SharingInfo for a sharing resource with its fare, promotion and
 * loading flag. It passes each constructor value through unchanged. Holding them in a class lets
 * the sheet body be handed around as a plain composable function value.
 */
package reserve.checkout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.meep.domain.models.Fare
import app.meep.domain.models.MeepResource
import app.meep.domain.models.promotions.Promotion

class SharingBottomSheetContent(
    private val modifier: Modifier,
    private val sharing: MeepResource.Item.Single.VehicleSharing.Sharing,
    private val fare: Fare,
    private val promotion: Promotion,
    private val isLoading: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SharingInfo(
            modifier = modifier,
            sharing = sharing,
            fare = fare,
            promotion = promotion,
            isLoading = isLoading,
        )
    }
}
