/*
 * Suspend action that passes the resource to the controller's selectChargingPoint.
 */
package selreno

import app.meep.domain.models.MeepResource

class ChargingPointSuspendAction(
    private val openSheet: SelreNoController,
    private val resource: MeepResource.Item.Single.ElectricChargingPoint
) {
    suspend operator fun invoke() {
        openSheet.selectChargingPoint(resource)
    }
}
