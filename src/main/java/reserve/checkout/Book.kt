/*
 * Button state for booking a vehicle sharing resource. It carries the login status, the resource
 * and its estimation, and it is always enabled.
 */
package reserve.checkout

import app.meep.domain.models.Estimation
import app.meep.domain.models.MeepResource

data class Book(
    val isUserLogged: Boolean,
    val resource: MeepResource.Item.Single.VehicleSharing,
    val estimation: Estimation,
) : ButtonState {
    override val isEnabled: Boolean
        get() = true
}
