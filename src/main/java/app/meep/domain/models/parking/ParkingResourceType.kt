/*
 * Serializable enumeration of parking resource kinds: AENA_PARKING, PARKING and UNKNOWN.
 */
package app.meep.domain.models.parking

import java.io.Serializable

enum class ParkingResourceType: Serializable {
    AENA_PARKING,
    PARKING,
    UNKNOWN;
}
