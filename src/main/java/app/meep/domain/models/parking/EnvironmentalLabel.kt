/*
 * Enumerates five environmental label values, NO_LABEL standing for a resource without one.
 */
package app.meep.domain.models.parking

enum class EnvironmentalLabel {
    ECO,
    ZERO_EMISSIONS,
    B,
    C,
    NO_LABEL,
}
