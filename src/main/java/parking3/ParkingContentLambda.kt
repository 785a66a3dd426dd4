/*
 * Captures a modifier and a parking item so that ParkingResourceContent can be rendered later
 * through a no-argument composable call.
 */
package parking3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.meep.domain.models.MeepResource.Item.Single

class ParkingContentLambda(
    private val modifier: Modifier,
    private val parking: Single.Parking
) {
    @Composable
    operator fun invoke() {
        ParkingResourceContent(modifier, parking)
    }
}
