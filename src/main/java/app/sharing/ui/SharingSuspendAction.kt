/*
 * Suspend action that, when run, asks the SharingViewModel to select the bicycle-sharing resource
 * it was built with, so the view model's selection tracks this sheet.
 */
package app.sharing.ui

import app.meep.domain.models.MeepResource
import kotlinx.coroutines.CoroutineScope
import reserve.checkout.SharingViewModel

internal class SharingSuspendAction(
    private val viewModel: SharingViewModel,
    private val sharing: MeepResource.Item.Single.VehicleSharing.BicycleSharing,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.selectResource(resource = sharing)
    }
}
