/*
 * Enumerates the six kinds of reserve, from normal booking to ferry.
 */
package app.meep.domain.models.reserve

enum class ReserveType {
    Normal,
    FromPlanifiedQR,
    FromQR,
    Sharing,
    OnDemand,
    Ferry
}
