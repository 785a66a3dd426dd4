/*
 * Booking modes of a parking; Serializable so ParkingService can hold it.
 */
package app.meep.domain.models.parking

import java.io.Serializable

enum class ParkingSubType: Serializable {
    BOOKING_AUTOMATIC,
    PREBOOKING,
    BOOKING_DISABLED,
    UNKNOWN
}
