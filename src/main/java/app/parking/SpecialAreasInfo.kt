/*
 * Flags describing a provider's special parking areas; the dialog reads the first three.
 */
package app.parking

data class SpecialAreasInfo(
    val hasMandatoryParkingSpots: Boolean,
    val hasAlternativeParkingSpots: Boolean,
    val hasForbiddenZones: Boolean,
    val hasSlowZones: Boolean
)
