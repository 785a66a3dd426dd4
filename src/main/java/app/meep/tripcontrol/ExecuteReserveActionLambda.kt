/*
 * Runs one trip reserve action for the view model. It first checks end-trip preconditions that can
 * send the user to the location or parking-photo step. It then marks the state as loading, calls
 * the repository or API that matches the action, and maps the result to view commands. The view
 * model supplies the current state, repositories, location checker and command stream. The checks
 * run before the loading flag is set, so an early return leaves the state untouched.
 */
package app.meep.tripcontrol

import app.meep.tripcontrol.ActionState as ViewCommand
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.companyZone.CzFeature
import app.meep.domain.models.reserve.CompanyZoneLegReserveAction

internal class ExecuteReserveActionLambda(
    private val viewModel: TripReservationViewModel,
    private val action: CompanyZoneLegReserveAction,
    private val token: String,
) {
    suspend operator fun invoke() {
        val currentState = viewModel.currentState
        val companyZone = currentState.tripStatusWithActions?.tripStatus?.companyZone
        // This gate applies only to EndTrip on a zone that requires a location or station id; with
        // location disabled, the user is asked to enable it and nothing else runs.
        if (action == CompanyZoneLegReserveAction.EndTrip &&
            companyZone != null &&
            companyZone.hasFeature(CzFeature.MANDATORY_LOCATION_OR_STATION_ID_FOR_ENDING_TRIPS)
        ) {
            if (!viewModel.locationChecker.isEnabled()) {
                viewModel.emitCommand(ViewCommand.RequestLocation(companyZone))
                return
            }
        }

        // This local token, read from the view model, shadows the constructor's token for every
        // call below; only endTrip also receives the constructor value, through this.token.
        val token = viewModel.companyZoneLegReserveToken

        // When the zone demands a parking photo or a reason for skipping it, EndTrip never reaches
        // the repository here; the token goes to the photo step instead.
        if (
            (action == CompanyZoneLegReserveAction.EndTrip &&
                    companyZone != null &&
                    companyZone.hasFeature(
                        CzFeature.MANDATORY_PARKING_PHOTO_OR_SKIP_PARKING_PHOTO_REASON,
                    ))
        ) {
            viewModel.emitCommand(ViewCommand.TakeParkingPhoto(token))
            return
        }

        viewModel.updateState { state -> state.copy(isLoadingAction = true) }
        val output = when (action) {
            CompanyZoneLegReserveAction.StartTrip -> {
                val accessToken = viewModel.tripTicketContext.tripRepo.accessToken()
                viewModel.tripTicketContext.ticketApi.getTicket(token, accessToken?.token)
            }

            CompanyZoneLegReserveAction.EndTrip -> {
                // The processing screen is shown before the end-trip call so it covers the wait;
                // any failure other than an empty body hides it again.
                viewModel.emitCommand(ViewCommand.ShowProcessingScreen(true))
                viewModel.tripRepository.endTrip(token, null, null, this.token)
            }

            CompanyZoneLegReserveAction.OpenTripHelmet ->
                viewModel.helmetRepository.api.openHelmet(token)

            CompanyZoneLegReserveAction.PauseTrip ->
                viewModel.pauseRepository.api.pauseTrip(token)

            CompanyZoneLegReserveAction.ResumeTrip ->
                viewModel.resumeRepository.api.resumeTrip(token)

            CompanyZoneLegReserveAction.CancelTrip ->
                viewModel.companyZoneRepository.cancelTrip(token)

            // An Unknown action becomes a failure locally, so it takes the regular error path and
            // shows an error.
            CompanyZoneLegReserveAction.Unknown ->
                Resource.Failure(Error.Unknown(Throwable("CompanyZoneLegReserveActionUnknown")))
        }
        when (output) {
            is Resource.Success -> {
                when (action) {
                    CompanyZoneLegReserveAction.EndTrip -> viewModel.emitCommand(ViewCommand.StopChronometer)
                    CompanyZoneLegReserveAction.OpenTripHelmet -> viewModel.emitCommand(ViewCommand.OpenTripHelmet)
                    else -> {}
                }
            }

            is Resource.Failure -> {
                val error = output.error
                // An empty body is handled like a success: EndTrip still stops the chronometer,
                // and no error is shown.
                if (error !is Error.EmptyBody) {
                    viewModel.emitCommand(ViewCommand.HideProcessingScreen)
                    viewModel.emitCommand(ViewCommand.ShowError(error))
                    viewModel.updateState { state -> state.copy(isLoadingAction = false) }
                } else {
                    when (action) {
                        CompanyZoneLegReserveAction.EndTrip ->
                            viewModel.emitCommand(ViewCommand.StopChronometer)
                        else -> {}
                    }
                }
            }

            is Resource.Loading -> {}
        }
    }
}
