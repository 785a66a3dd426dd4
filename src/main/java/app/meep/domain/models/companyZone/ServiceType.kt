/*
 * Enumerates service types, each paired with a string code. find matches that code exactly and
 * falls back to Unknown, so it never returns null.
 */
package app.meep.domain.models.companyZone

import java.io.Serializable

enum class ServiceType(
    val serviceType: String
) : Serializable {
    Unknown("UNKNOWN"),
    Urban("URBAN"),
    Intercity("INTERCITY"),
    Carpooling("CARPOOLING"),
    Express("BRT_EXPRESS"),
    Shuttle("SHUTTLE"),
    Sightseeing("SIGHTSEEING");

    companion object {
        fun find(serviceType: String) = values().find { it.serviceType == serviceType } ?: Unknown
    }
}
