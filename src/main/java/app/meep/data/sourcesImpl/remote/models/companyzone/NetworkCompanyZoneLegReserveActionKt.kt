/*
 * Maps an action string to a CompanyZoneLegReserveAction. Matching is exact and case-sensitive, so
 * "Start", or any unlisted value, yields Unknown instead of failing.
 */
package app.meep.data.sourcesImpl.remote.models.companyzone

import app.meep.domain.models.reserve.CompanyZoneLegReserveAction

fun String.toCompanyZoneLegReserveAction(): CompanyZoneLegReserveAction = when (this) {
    "cancel" -> CompanyZoneLegReserveAction.CancelTrip
    "openTripHelmet" -> CompanyZoneLegReserveAction.OpenTripHelmet
    "resume" -> CompanyZoneLegReserveAction.ResumeTrip
    "end" -> CompanyZoneLegReserveAction.EndTrip
    "pause" -> CompanyZoneLegReserveAction.PauseTrip
    "start" -> CompanyZoneLegReserveAction.StartTrip
    else -> CompanyZoneLegReserveAction.Unknown
}
