/*
 * Handles the confirm tap for an on-demand reservation. It clears the courtesy state. If the view
 * model holds a search result with an itinerary, it sets the loading flag and collects the reserve
 * flow from the time-range provider on the IO scope. Success emits a booking-confirmed effect. A
 * failure is mapped to one of several error effects carrying the trip's origin and destination,
 * and then the loading flag is cleared. A prebook-confirm event is tracked whenever the
 * compose-held state is a search result.
 */
package app.booking.ui

import androidx.compose.runtime.MutableState
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.exception.old.MeepApiException
import app.meep.domain.models.reserve.CreateReserveUseCaseException
import app.meep.domain.models.reserve.Reserve
import app.meep.domain.models.reserve.ReserveType
import app.tracking.events.OdPrebookConfirm
import app.tracking.events.Tracker
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class OnDemandReserveClick(
    private val viewModel: ItineraryViewModel,
    private val state: MutableState<CourtesyState>,
    private val stateFlow: MutableState<ItinerarySearchState>,
    private val tracker: Tracker,
) : () -> Unit {

    override fun invoke() {
        // The courtesy state is reset first and unconditionally, even when no reservation starts.
        state.value = CourtesyState.None

        // Reads the view model's own state, not the stateFlow parameter. Any other state, or a
        // null itinerary, skips the reservation entirely.
        val currentState = viewModel.currentState as? ItinerarySearchState.SearchResult
        currentState?.let {
            it.itinerary?.let { itinerary ->
                viewModel.updateState(SetLoadingStateReducer)

                // includeRange = true is passed with the OnDemand type. The returned flow is only
                // consumed once it is launched below.
                val timeRange = viewModel.timeRangeProvider.createReserve(
                    searchParamsState = itinerary,
                    type = ReserveType.OnDemand,
                    includeRange = true
                )

                // Runs for each emitted resource. Loading is ignored because the flag was already
                // set before the request.
                val block: suspend (Resource<Error, Reserve>) -> Unit = { resource ->
                    when (resource) {
                        is Resource.Loading -> Unit
                        is Resource.Success -> {
                            viewModel.emitCommand(BookingEffect.BookingConfirmed(reserve = resource.data))
                        }
                        is Resource.Failure -> {
                            val error = resource.error
                            // The endpoints come from the itinerary captured at tap time, so every
                            // error effect reports the same origin and destination.
                            val origin = itinerary.origin.coordinate
                            val destination = itinerary.destination.coordinate

                            // API and network errors become generic create-reserve errors wrapping
                            // an exception. NotFound is treated as a missing payment method.
                            // Domain errors are refined by their exception type.
                            val effect: BookingEffect = when (error) {
                                is Error.Api -> {
                                    val exception = MeepApiException(error)

                                    BookingEffect.ErrorCreateReserve(
                                        e = exception,
                                        startLocation = origin,
                                        endLocation = destination
                                    )
                                }
                                is Error.Domain -> {
                                    val reserveException = error.exception

                                    // A domain error without an exception still yields the generic
                                    // effect, with a null exception.
                                    if (reserveException != null) {
                                        // Each known reserve exception gets a dedicated effect.
                                        // The reservation and pre-reserve-expired effects forward
                                        // the exception message. Any other type falls back to the
                                        // generic effect carrying the exception.
                                        when (reserveException) {
                                            is CreateReserveUseCaseException.UserNotLoggedException -> {
                                                BookingEffect.ErrorNotLoggedIn(
                                                    startLocation = origin,
                                                    endLocation = destination
                                                )
                                            }
                                            is CreateReserveUseCaseException.ReserveException -> {
                                                BookingEffect.ErrorReservation(
                                                    reservationError = reserveException.message,
                                                    startLocation = origin,
                                                    endLocation = destination
                                                )
                                            }
                                            is CreateReserveUseCaseException.PaymentMethodNotFoundException -> {
                                                BookingEffect.ErrorPaymentMethod(
                                                    startLocation = origin,
                                                    endLocation = destination
                                                )
                                            }
                                            is CreateReserveUseCaseException.PreReserveExpiredException -> {
                                                BookingEffect.ErrorPreReserveExpired(
                                                    error = reserveException.message,
                                                    startLocation = origin,
                                                    endLocation = destination
                                                )
                                            }
                                            else -> BookingEffect.ErrorCreateReserve(
                                                e = reserveException,
                                                startLocation = origin,
                                                endLocation = destination
                                            )
                                        }
                                    } else {
                                        BookingEffect.ErrorCreateReserve(
                                            e = null,
                                            startLocation = origin,
                                            endLocation = destination
                                        )
                                    }
                                }
                                is Error.Network -> {
                                    // The network cause is kept by wrapping it in a plain
                                    // Exception.
                                    val exception = Exception(error.cause)

                                    BookingEffect.ErrorCreateReserve(
                                        e = exception,
                                        startLocation = origin,
                                        endLocation = destination
                                    )
                                }
                                is Error.NotFound -> {
                                    // Produces the same effect as PaymentMethodNotFoundException.
                                    BookingEffect.ErrorPaymentMethod(
                                        startLocation = origin,
                                        endLocation = destination
                                    )
                                }
                                else -> BookingEffect.ErrorCreateReserve(
                                    e = null,
                                    startLocation = origin,
                                    endLocation = destination
                                )
                            }

                            // The error effect is emitted before the loading flag is cleared.
                            viewModel.emitCommand(effect)
                            viewModel.updateState(ClearLoadingStateReducer)
                        }
                    }
                }

                // Collection runs on the view model's IO scope, so this method does not wait for
                // the reservation before tracking.
                timeRange
                    .onEach(block)
                    .launchIn(viewModel.ioCoroutineScope)
            }
        }

        (stateFlow.value as? ItinerarySearchState.SearchResult)?.let {
            // Reads the compose-held state, not the view model's. It runs whether or not a
            // reservation was started.
            val params = OdPrebookConfirm(
                zoneId = viewModel.navigator.getCompanyZoneId(),
                origin = it.origin.coordinate,
                destination = it.destination.coordinate,
            )

            tracker.trackEvent(params)
        }
    }
}
