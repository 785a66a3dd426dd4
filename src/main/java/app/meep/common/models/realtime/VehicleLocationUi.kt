/*
 * Holds a vehicle location together with a company zone that may be null.
 */
package app.meep.common.models.realtime

import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.realtime.VehicleLocation

data class VehicleLocationUi(
    val vehicleLocation: VehicleLocation,
    val companyZone: CompanyZone?,
)
