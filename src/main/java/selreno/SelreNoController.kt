package selreno

import app.meep.domain.models.MeepResource

/**
 * Selects a charging point for its sheet (written from its caller, ChargingPointSuspendAction, which runs it from a
 * coroutine): e.g. `SelreNoController { chargingPointViewModel.loadResource(it) }` loads the charger the sheet shows.
 */
fun interface SelreNoController {
    suspend fun selectChargingPoint(resource: MeepResource.Item.Single.ElectricChargingPoint)
}
