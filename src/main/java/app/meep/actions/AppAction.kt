/*
 * Closed set of six action values: three argument-free singletons and three data classes carrying
 * a CompanyZoneLegReserveToken plus zone or QR-scan details, so an exhaustive when over AppAction
 * must cover all six.
 */
package app.meep.actions

import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.reserve.CompanyZoneLegReserveToken
import app.meep.domain.models.user.UserPendingLegalAgreements

sealed class AppAction {
  data object OpenApp : AppAction()

  data object OpenRenriNexStatus : AppAction()

  data object OpenTapAndRide : AppAction()

  data class ManageBooking(
    val companyZoneLegReserveToken: CompanyZoneLegReserveToken,
    val companyZone: CompanyZone,
  ) : AppAction()

  data class CancelBooking(
    val companyZoneLegReserveToken: CompanyZoneLegReserveToken,
  ) : AppAction()

  /**
   * codeLength is nullable, unlike the other three fields.
   */
  data class ScooterScanQr(
    val codeLength: Int?,
    val companyZoneId: CompanyZoneId,
    val companyZoneLegReserveToken: CompanyZoneLegReserveToken,
    val userPendingLegalAgreements: List<UserPendingLegalAgreements>,
  ) : AppAction()
}
