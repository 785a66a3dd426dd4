/*
 * Serializable model of a charging point: availability, fast-charger and car support, its plugs,
 * and area category.
 */
package app.meep.domain.models.charger

import java.io.Serializable

data class ChargingPointService(
    val status: Status,
    val hasFastCharger: Boolean,
    val forCars: Boolean,
    val plugs: List<Plug>,
    val area: Area,
) : Serializable {
    enum class Area : Serializable {
        PTP,
        USER,
        PUBLIC,
        UNKNOWN,
    }
}
