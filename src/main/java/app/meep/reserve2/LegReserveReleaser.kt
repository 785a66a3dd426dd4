/*
 * Releases a leg reserve by handing the token's raw value to the parking API's setSessionToken.
 */
package app.meep.reserve2

import app.meep.domain.models.reserve.CompanyZoneLegReserveToken
import parking2.ParkingApi

class LegReserveReleaser(private val api: ParkingApi) {
    fun release(companyZoneLegReserveToken: CompanyZoneLegReserveToken) {
        api.setSessionToken(companyZoneLegReserveToken.value)
    }
}
