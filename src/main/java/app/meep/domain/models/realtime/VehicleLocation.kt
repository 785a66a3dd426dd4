/*
 * Ties a vehicle id to a coordinate; the estimated pickup date may be null.
 */
package app.meep.domain.models.realtime

import app.meep.domain.models.coordinate.Coordinate
import java.time.OffsetDateTime

data class VehicleLocation(
		val id: String,
		val coordinate: Coordinate,
		val estimatedPickupDate: OffsetDateTime?
)
