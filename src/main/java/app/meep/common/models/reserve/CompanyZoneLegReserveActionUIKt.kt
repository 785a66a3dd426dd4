/*
 * Translates each domain reserve action into the UI action of the same name, one to one, including
 * Unknown.
 */
package app.meep.common.models.reserve

import app.meep.domain.models.reserve.CompanyZoneLegReserveAction

fun CompanyZoneLegReserveAction.toUI(): CompanyZoneLegReserveActionUI {
    // The when has no else branch, so adding a domain action stops compilation until it is mapped
    // here; branch order does not matter.
    return when (this) {
        CompanyZoneLegReserveAction.StartTrip -> CompanyZoneLegReserveActionUI.StartTrip
        CompanyZoneLegReserveAction.EndTrip -> CompanyZoneLegReserveActionUI.EndTrip
        CompanyZoneLegReserveAction.ResumeTrip -> CompanyZoneLegReserveActionUI.ResumeTrip
        CompanyZoneLegReserveAction.PauseTrip -> CompanyZoneLegReserveActionUI.PauseTrip
        CompanyZoneLegReserveAction.CancelTrip -> CompanyZoneLegReserveActionUI.CancelTrip
        CompanyZoneLegReserveAction.OpenTripHelmet -> CompanyZoneLegReserveActionUI.OpenTripHelmet
        CompanyZoneLegReserveAction.Unknown -> CompanyZoneLegReserveActionUI.Unknown
    }
}
