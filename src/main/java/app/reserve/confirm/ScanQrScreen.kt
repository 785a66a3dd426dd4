/*
 * Hosts a reservation flow that switches between a QR scanner view and a manual code entry view,
 * and both views share one ReserveStateHolder obtained from Koin. A remembered mode starts in
 * ScanQr, and the scanner's write-code action switches it to WriteCode. System back and the entry
 * view's back both return to the scanner before leaving the screen. AnimatedContent animates each
 * mode change with the transition spec from LocalTransitions. Both views get a start-trip callback
 * built from the same zone leg token and route handler.
 */
package app.reserve.confirm

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.reserve.CompanyZoneLegReserveToken
import app.meep.domain.models.user.UserPendingLegalAgreements
import org.koin.core.parameter.parametersOf
import app.search.flow.PreauthFeeErrorHandler
import app.search.flow.ZoneLegTokenToMainMapWithRoute
import app.theme.LocalTransitions
import org.koin.androidx.compose.koinViewModel

@Composable
fun ScanQrScreen(
  vehicleType: Int?,
  companyZoneId: String?,
  zoneLegToken: CompanyZoneLegReserveToken?,
  coordinate: Coordinate?,
  userPendingLegalAgreements: List<UserPendingLegalAgreements>,
  onError: PreauthFeeErrorHandler,
  onBackWithLocationFlag: () -> Unit,
  zoneLegTokenHome: ZoneLegTokenToMainMapWithRoute
) {
  val viewModel = koinViewModel<ReserveStateHolder> {
    // A null companyZoneId is passed as null rather than wrapped; these three values go to Koin as
    // parameters for building the holder.
    parametersOf(companyZoneId?.let { CompanyZoneId(it) }, coordinate, userPendingLegalAgreements)
  }
  // Remembered, so the current mode survives recomposition.
  val state = remember { mutableStateOf<ScanQrMode>(ScanQrMode.ScanQr) }
  // Leaves the manual code entry first; only goes back from the scanner.
  val backClick: () -> Unit = {
    if (state.value == ScanQrMode.WriteCode) {
      state.value = ScanQrMode.ScanQr
    } else {
      onBackWithLocationFlag()
    }
  }
  BackHandler(onBack = backClick)
  AnimatedContent(
    targetState = state.value,
    transitionSpec = LocalTransitions.current.transitionSpec,
    label = "ScooterScanQrScreenState"
  ) { targetState ->
    when(targetState) {
      is ScanQrMode.ScanQr -> ReserveTripScreen(
        viewModel = viewModel,
        tripId = vehicleType,
        reservableCompanyZoneLegId = zoneLegToken?.value,
        onBack = onBackWithLocationFlag,
        writeCodeClick = { state.value = ScanQrMode.WriteCode },
        startTrip = ZoneLegTokenCallback(zoneLegToken, zoneLegTokenHome),
        onInsufficientBalanceError = { error -> onError(error) }
      )

      is ScanQrMode.WriteCode -> {
        val passengerCount = vehicleType
        // The entry view shows only for a positive value, such as 2; null or 0 takes the else
        // branch.
        if (passengerCount != null && passengerCount > 0) {
          ReserveScanScreen(
            viewModel,
            titleRes = passengerCount,
            tripId = zoneLegToken?.value.orEmpty(),
            startTrip = ZoneLegTokenCallback(zoneLegToken, zoneLegTokenHome),
            onBackClick = backClick,
            onInsufficientBalanceError = { error -> onError(error) }
          )
        } else {
          // Runs backClick once on entering this branch, so a WriteCode mode without a valid count
          // reverts to ScanQr at once.
          LaunchedEffect(Unit) { backClick() }
        }
      }
    }
  }
}
