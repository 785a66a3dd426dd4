/*
 * Turns a reservation Resource into view-model commands. Success navigates either to the sharing
 * reserve manager or to realtime tracking. Failure maps the error kind to a matching effect and
 * then clears loading. Loading values emit nothing and leave state untouched.
 */
package itinerary.ui

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.exception.old.MeepApiException
import app.meep.domain.models.reserve.CreateReserveUseCaseException
import app.meep.domain.models.reserve.Reserve
import app.meep.domain.models.reserve.companyZoneLegReserveNotNull

class ReserveResourceHandler(private val viewModel: ItineraryViewModel) {

	suspend fun handle(value: Resource<Error, Reserve>) {
		val isLoading = value is Resource.Loading
		val isSuccessful = value is Resource.Success
		if (isSuccessful) {
			val reserve = (value as Resource.Success).data
			// True only for a single-leg reserve whose one leg uses a sharing mode. A two-leg trip
			// goes to realtime even if one of its legs is sharing.
			val isFromSharingScooter =
				reserve.reserveLegs.size == 1 && reserve.reserveLegs.first().transportMode.isSharing()
			val companyZoneLegReserve = reserve.companyZoneLegReserveNotNull
			val token = companyZoneLegReserve?.token
			// A sharing reserve without a company-zone token also falls back to realtime.
			if (isFromSharingScooter && token != null) {
				viewModel.emitCommand(
					ReserveEffect.NavigateToManageSharingReserve(
						token,
					),
				)
			} else {
				viewModel.emitCommand(
					ReserveEffect.NavigateToRealtime(reserveToken = reserve.token),
				)
			}
		} else if (value is Resource.Failure) {
			when (val error = value.error) {
				is Error.NotFound ->
					viewModel.emitCommand(ReserveEffect.PaymentMethodNotFound)

				is Error.Domain -> {
					// Domain errors are classified by exception type, and an unmatched exception
					// still surfaces through ShowError with the original throwable.
					viewModel.emitCommand(
						when (val throwable = error.exception) {
							is CreateReserveUseCaseException.UserNotLoggedException ->
								ReserveEffect.OpenLogin

							is CreateReserveUseCaseException.PaymentMethodNotFoundException ->
								ReserveEffect.PaymentMethodNotFound

							is CreateReserveUseCaseException.ReserveException ->
								ReserveEffect.ReservationError(throwable.message)

							is CreateReserveUseCaseException.PreReserveExpiredException ->
								ReserveEffect.PreReserveExpired(throwable.message)

							is CreateReserveUseCaseException.UserVehicleNotAddedException ->
								ReserveEffect.UserVehicleNotAdded

							else -> ReserveEffect.ShowError(throwable)
						},
					)
				}

				is Error.Api ->
					viewModel.emitCommand(ReserveEffect.ShowError(MeepApiException(error)))

				is Error.Network ->
					viewModel.emitCommand(ReserveEffect.ShowError(error.cause))

				else ->
					viewModel.emitCommand(ReserveEffect.ShowError(null))
			}

			// Runs after every failure branch, so the loading flag clears whatever error was
			// mapped. Success leaves loading unchanged here.
			viewModel.updateState(HideLoadingReducer)
		}
	}

	private object HideLoadingReducer : (ShowItineraryState) -> ShowItineraryState {
		override fun invoke(state: ShowItineraryState): ShowItineraryState = state.copy(loading = false)
	}
}
