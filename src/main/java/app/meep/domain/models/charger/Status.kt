/*
 * Availability shared by ChargingPointService and Plug: unknown, available or unavailable.
 */
package app.meep.domain.models.charger

import java.io.Serializable

enum class Status : Serializable {
    UNKNOWN,
    AVAILABLE,
    UNAVAILABLE,
}
