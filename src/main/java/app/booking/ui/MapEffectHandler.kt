/*
 * Turns each booking effect into a side effect on the screen. These effects include camera moves
 * on the map controller, bottom sheet animation, writes to shared Compose states, analytics and
 * error tracking, or navigation away. MapEffectHandler keeps no state of its own and acts only
 * through the controllers, callbacks and MutableState holders passed in. handle is suspend because
 * the journey branch pauses before fitting the camera, so callers must run it from a coroutine.
 */
package app.booking.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.booking.BottomSheetState
import app.booking.NoOpSheetAction
import app.meep.R
import app.meep.domain.models.exception.old.MeepApiException
import app.meep.domain.models.reserve.CreateReserveUseCaseException
import app.meep.domain.models.reserve.companyZoneLegReserveNotNull
import app.search.flow.NavigateSearchAction
import app.search.flow.ZoneLegTokenToMainMap
import app.tracking.events.OdErrorEvent
import app.tracking.events.StringListener
import app.tracking.events.Tracker
import kotlinx.coroutines.delay

/**
 * The MutableState fields are written in place rather than returned, so an effect only reaches the
 * UI through the same state instances the caller passes in.
 */
class MapEffectHandler(
    private val sheetController: BottomSheetState,
    private val context: Context,
    private val tracker: Tracker,
    private val itineraryViewModel: ItineraryViewModel,
    private val closeCallback: NavigateSearchAction,
    private val mapConfig: AppConfiguration,
    private val mapControllerState: MutableState<MeepMapController?>,
    private val cameraFollowing: MutableState<Boolean>,
    private val timeState: MutableState<CourtesyState>,
    private val analytics: StringListener,
    private val onReserveToken: ZoneLegTokenToMainMap,
    private val uiState: MutableState<BookingState>,
    private val dialogState: MutableState<SearchBarState>,
) {
    /**
     * Handles one effect per call. Camera branches act only when a controller exists and
     * cameraFollowing is true. Error branches build localized text from context and most of them
     * also send an OdErrorEvent.
     */
    suspend fun handle(effect: BookingEffect) {
        // Read once before the branch so each error branch reports the same companyZoneId; it is
        // fetched even for effects that never use it.
        val navigator = itineraryViewModel.navigator
        when (effect) {
            is BookingEffect.CenterToCoordinate -> {
                // takeIf yields null when cameraFollowing is false, and the safe call then skips
                // the move; a null controller is skipped the same way. Zoom is fixed at 16.
                mapControllerState.value
                    .takeIf { cameraFollowing.value }
                    ?.centerOn(effect.coordinate, 16f)
            }

            is BookingEffect.CenterToCoordinates -> {
                // Same gating as the single-coordinate case; 24 goes through DimenConverter.toPx
                // to give the padding around all coordinates.
                mapControllerState.value
                    .takeIf { cameraFollowing.value }
                    ?.fitBounds(effect.coordinates, DimenConverter.toPx(24))
            }

            is BookingEffect.ShowJourneyAndBottomSheet -> {
                // The sheet is animated only when it is hidden, so an already shown sheet keeps
                // its position. When it does animate, a no-op action is registered for the end of
                // the show animation and the position is then set to shownPosition.
                if (sheetController.currentState.isHidden) {
                    sheetController.setSheetActionOnShowAnimationFinished(NoOpSheetAction.INSTANCE)
                    sheetController.animate(BottomSheetState.NetworkStatus.FROM_HIDDEN_TO_SHOWN)
                    sheetController.updatePosition(sheetController.shownPosition)
                }

                // The pause runs even when the sheet was already shown, so the bounds fit always
                // waits before it runs.
                delay(400)

                // Fits only origin and destination, with 96 instead of 24 as the padding input.
                mapControllerState.value
                    .takeIf { cameraFollowing.value }
                    ?.fitBounds(
                        originAndDestination = listOf(effect.origin, effect.destination),
                        paddingInPixel = DimenConverter.toPx(96)
                    )
            }

            is BookingEffect.ShowCourtesyTime -> {
                // Replaces any earlier courtesy state with the new end time.
                timeState.value = CourtesyState.CourtesyTime(effect.endDateTime)
            }

            is BookingEffect.BookingConfirmed -> {
                // When the reserve has no company zone leg reserve, the let block is skipped, so
                // neither the analytics event nor the token callback fires.
                effect.reserve.companyZoneLegReserveNotNull?.let { reserve ->
                    analytics.accept("User_Booked_OnDemand")
                    val reserveToken = reserve.token
                    // The token is handed on only after the analytics event is sent.
                    onReserveToken(reserveToken)
                }
            }

            is BookingEffect.ErrorSearch -> {
                val st = effect.exception
                // The title comes from the API error response when the exception carries one. A
                // MeepApiException without a response, and any other exception, both get the
                // generic error title.
                val title = if (st is MeepApiException) {
                    st.meepApiErrorResponse?.let { ErrorMessageMapper.titleFor(it, context) }
                        ?: context.getString(R.string.error_state_title_error)
                } else {
                    context.getString(R.string.error_state_title_error)
                }
                // The description follows the same rule, and its fallback is the same generic
                // title string, not a separate description string.
                val description = if (st is MeepApiException) {
                    st.meepApiErrorResponse?.let { ErrorMessageMapper.descriptionFor(it, context) }
                        ?: context.getString(R.string.error_state_title_error)
                } else {
                    context.getString(R.string.error_state_title_error)
                }

                val current = sheetController
                // Unlike the other error branches, the Error state is written inside runWhenShown
                // instead of at once, while the tracking below is called straight away.
                current.runWhenShown {
                    uiState.value = BookingState.Error(title, description)
                }
                tracker.trackSimpleEvent(
                    OdErrorEvent(
                        navigator.companyZoneId,
                        effect.origin,
                        effect.destination
                    )
                )
            }

            is BookingEffect.ErrorSearchItineraryNotFound -> {
                sheetController.runWhenShown {
                    uiState.value = BookingState.Error(
                        context.getString(R.string.error_state_title_itinerary_not_found),
                        context.getString(R.string.error_state_description_itinerary_not_found),
                    )
                }
                tracker.trackSimpleEvent(
                    OdErrorEvent(
                        navigator.companyZoneId,
                        effect.origin,
                        effect.destination
                    )
                )
            }

            is BookingEffect.ErrorSearchOriginAndDestinationTooClose -> {
                // Only a title is set; description stays null and no API details are used.
                uiState.value = BookingState.Error(
                    title = context.getString(R.string.error_state_title_origin_destination_too_close),
                    description = null
                )
                tracker.trackSimpleEvent(
                    OdErrorEvent(
                        navigator.companyZoneId,
                        effect.origin,
                        effect.destination
                    )
                )
            }

            is BookingEffect.ErrorState -> {
                // The one error branch that sends no OdErrorEvent.
                uiState.value = BookingState.Error(
                    title = context.getString(R.string.error_state_title_error),
                    description = null
                )
            }

            is BookingEffect.ErrorCreateReserve -> {
                val st = effect.exception
                val title = if (st is MeepApiException) {
                    st.meepApiErrorResponse?.let { ErrorMessageMapper.titleFor(it, context) }
                        ?: context.getString(R.string.error_state_title_error)
                } else context.getString(R.string.error_state_title_error)
                // when takes the first matching branch, so a LowBalanceException gets the no-funds
                // body before the MeepApiException check. Any other exception leaves the
                // description null. Example: a LowBalanceException that is not a MeepApiException
                // gets the generic title plus the no-funds body.
                val description = when (st) {
                        is CreateReserveUseCaseException.LowBalanceException -> context.getString(R.string.odemand_results_no_funds_alert_body)
                        is MeepApiException -> {
                            st.meepApiErrorResponse?.let { ErrorMessageMapper.descriptionFor(it, context) }
                                ?: context.getString(R.string.error_state_title_error)
                        }
                        else -> null
                    }

                uiState.value = BookingState.Error(
                    title = title,
                    description = description
                )
                tracker.trackSimpleEvent(
                    OdErrorEvent(
                        navigator.companyZoneId,
                        effect.origin,
                        effect.destination
                    )
                )
            }

            is BookingEffect.ErrorPreReserveExpired -> {
                // Switches to the dedicated expired state rather than an Error with text.
                uiState.value = BookingState.PreReserveExpired
                tracker.trackSimpleEvent(
                    OdErrorEvent(
                        navigator.companyZoneId,
                        effect.origin,
                        effect.destination
                    )
                )
            }

            is BookingEffect.ErrorReservation -> {
                // The effect's own message becomes the title when present, otherwise the generic
                // error title is used; there is no description.
                uiState.value = BookingState.Error(
                    effect.message ?: context.getString(R.string.error_state_title_error),
                    null
                )
                tracker.trackSimpleEvent(
                    OdErrorEvent(
                        navigator.companyZoneId,
                        effect.origin,
                        effect.destination
                    )
                )
            }

            is BookingEffect.ErrorNotLoggedIn -> {
                // Navigation away is invoked before the event is tracked.
                closeCallback.invoke()
                tracker.trackSimpleEvent(
                    OdErrorEvent(
                        navigator.companyZoneId,
                        effect.origin,
                        effect.destination
                    )
                )
            }

            is BookingEffect.ErrorPaymentMethod -> {
                // A missing payment method leads to the payment state instead of an error message,
                // but it is still tracked as an OdErrorEvent.
                uiState.value = BookingState.AddPaymentMethod
                tracker.trackSimpleEvent(
                    OdErrorEvent(
                        navigator.companyZoneId,
                        effect.origin,
                        effect.destination
                    )
                )
            }

            is BookingEffect.ShowOnboarding -> {
                if (mapConfig.isGoogle) {
                    // Onboarding is not implemented
                }
            }
        }
    }
}
