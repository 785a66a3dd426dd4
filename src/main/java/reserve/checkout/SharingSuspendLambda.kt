/*
 * Suspending callback that selects this sharing resource in the view model, running in the
 * caller's coroutine.
 */
package reserve.checkout

import app.meep.domain.models.MeepResource.Item.Single.VehicleSharing.Sharing

public class SharingSuspendLambda(public val viewModel: SharingViewModel,
    public val sharing: Sharing) {
    public suspend operator fun invoke() {
        viewModel.selectResource(sharing)
    }
}
