/*
 * Turns each trip-status result from the view model's trip flow into state updates and one-shot
 * commands for the map and screen. A successful result may start loading the route, signal that
 * the trip finished, start collecting realtime vehicle locations once, center the map, show or
 * hide the processing screen and warn about the no-refund cancellation limit. It then stores the
 * trip in the view model's state. A failure schedules a delayed signal on the view model's
 * commands flow, and a loading result changes nothing. Route loading is gated by the view model's
 * routePending flag, and the realtime start is gated by this instance's own flag.
 */
package app.ondemand

import androidx.lifecycle.viewModelScope
import app.meep.domain.common.state.Resource
import app.meep.domain.models.companyZone.CzFeature
import app.meep.domain.models.tripplan.Status
import app.meep.domain.models.tripplan.TripStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import map.findByTag
import app.meep.domain.common.state.Error
import app.ondemand.TripCancelEffect as ActionState
import java.time.OffsetDateTime

/**
 * The realtime flag lives in each instance, and loadTrip builds a new handler on every call, so
 * each new handler can start its own subscription.
 */
class ResourceUpdateHandler(private val viewModel: TripTrackingViewModel) {

    private var realtimeSubscriptionStarted = false

    suspend operator fun invoke(resource: Resource<Error, TripStatus>) {
        val isLoading = resource is Resource.Loading
        val trip = if (resource is Resource.Success<*>) resource.data as TripStatus else null
        // These are read before updateState at the end replaces tripStatus, so they describe the
        // previous result's trip and are null on the first result.
        val currentStatus = viewModel.currentState.tripStatus
        val previousKnownStatus = currentStatus?.status

        if (trip != null) {

            // Loading runs in its own coroutine, and routePending is cleared only after loadRoute
            // returns.
            if (viewModel.routePending && trip.companyZone != null && trip.itinerary != null) {
                viewModel.ioCoroutineScope.launch {
                    viewModel.loadRoute(trip.companyZone!!, trip.itinerary!!)
                    viewModel.routePending = false
                }
            }

            // This is true only when the previous result was already finished, so TripFinished
            // goes out for the first finished result and not for later ones.
            val isTripAlreadyCompleted = previousKnownStatus?.isFinished() == true

            // The branches exclude each other, so a result that newly finishes the trip never
            // starts the realtime subscription on that same update, and the last branch runs only
            // when neither earlier one matched.
            when {
                trip.status.isFinished() && !isTripAlreadyCompleted -> {
                    viewModel.emitCommand(ActionState.TripFinished(trip))
                }

                // The realtime vehicle subscription is started once, on the first result whose
                // company zone supports it, rather than on every update.
                !realtimeSubscriptionStarted && trip.companyZone?.hasFeature(CzFeature.REALTIME) == true -> {
                    realtimeSubscriptionStarted = true
                    trip.companyZone?.let { companyZone ->
                        if (companyZone.hasFeature(CzFeature.REALTIME)) {
                            // Locations for this leg's reserve token are collected in
                            // ioCoroutineScope, independently of the trip flow that started them.
                            viewModel.locationSource.sessionStore.observeBusLocationById(viewModel.companyZoneLegReserveToken.value)
                                .onEach { locationResource ->
                                    if (locationResource !is Resource.Success<*>) return@onEach
                                    val location = locationResource.data as? app.meep.domain.models.realtime.VehicleLocation ?: return@onEach

                                    // info stays null until the first location is written below,
                                    // so this centering happens only for the first location. It
                                    // pairs the vehicle with the dropoff if the current status is
                                    // InProgress, otherwise with the pickup.
                                    if (viewModel.stateFlow.value?.info == null) {
                                        val isInProgressStatus = viewModel.currentState.tripStatus?.status is Status.InProgress
                                        if (isInProgressStatus) {
                                            val coordinateList =
                                                listOfNotNull(trip.dropoff, location.coordinate)
                                            viewModel.emitCommand(
                                                ActionState.CenterToCoordinates(
                                                    coordinateList
                                                )
                                            )
                                        } else {
                                            val coordinateList =
                                                listOfNotNull(trip.pickup, location.coordinate)
                                            viewModel.emitCommand(
                                                ActionState.CenterToCoordinates(
                                                    coordinateList
                                                )
                                            )
                                        }
                                    }

                                    // The marker is looked up by the zone id tag, and a new one is
                                    // created at the vehicle position if none exists. With no
                                    // coordinate the marker is null, and the map update below
                                    // leaves the markers unchanged.
                                    val marker = location.coordinate?.let { coordinate ->
                                        val existingMarker = viewModel.uiStateFlow.value.markers.findByTag(
                                            companyZone.id.value
                                        )

                                        existingMarker ?: companyZone.let { companyZone ->
                                            viewModel.routeBuilder.createCompanyZoneMarker(
                                                coordinate = coordinate,
                                                zone = companyZone,
                                            )
                                        }
                                    }

                                    // Removing the marker instance and adding a copy at the new
                                    // position moves the vehicle without duplicating it.
                                    viewModel.updateMapState { oldState ->
                                        oldState.copy(
                                            markers = oldState.markers.minus(listOfNotNull(marker))
                                                .plus(listOfNotNull(marker?.copy(position = location.coordinate)))
                                        )
                                    }

                                    // Also update the state
                                    viewModel.stateFlow.update { oldState ->
                                        OnDemandVehicleState(info = location)
                                    }
                                }
                                .launchIn(viewModel.ioCoroutineScope)
                        }
                    }
                }

                else -> {
                    // This runs on the transition into InProgress and centers on the dropoff plus
                    // the last stored vehicle position. It does nothing if no location has arrived
                    // yet.
                    if (previousKnownStatus !is Status.InProgress && trip.status is Status.InProgress) {
                        // Check if we have a coordinate to display
                        val coordinate = viewModel.stateFlow.value?.info?.coordinate
                        if (coordinate != null) {
                            // Center on route
                            val coordinates = listOfNotNull(trip.dropoff, coordinate)
                            viewModel.emitCommand(ActionState.CenterToCoordinates(coordinates))
                        }
                    }
                }
            }

            // One of the two commands goes out on every successful result, so the processing
            // screen is shown only while the status is FinishRequested.
            if (trip.status == Status.FinishRequested) {
                viewModel.emitCommand(ActionState.ShowProcessingScreen)
            } else {
                viewModel.emitCommand(ActionState.HideProcessingScreen)
            }

            val refundableLimitDateTime = trip.reserve?.getNoRefundCancellationLimitDate(
                viewModel.companyZoneLegReserveToken
            )

            val currentDateTime = OffsetDateTime.now()

            // A limit that has passed, or a null limit, emits nothing. For example, with a limit
            // of 10:05, now 10:04 gives Near because 10:03 is before now, and now 10:00 gives Far.
            if (refundableLimitDateTime != null && refundableLimitDateTime.isAfter(currentDateTime)) {
                viewModel.emitCommand(
                    if (refundableLimitDateTime.minusMinutes(
                            2
                        ).isBefore(currentDateTime)
                    ) {
                        ActionState.ShowNearRefundableLimitDateTime(
                            refundableLimitDateTime
                        )
                    } else {
                        ActionState.ShowFarRefundableLimitDateTime(
                            refundableLimitDateTime
                        )
                    }
                )
            }

            // The limit is stored even when it has already passed.
            viewModel.updateState { oldState ->
                oldState.copy(
                    isTripLoading = false,
                    tripStatus = trip,
                    refundableLimitDateTime = refundableLimitDateTime
                )
            }

        } else {
            // Both Loading and Failure reach this else, but only Failure acts, emitting Unit on
            // commands 15000 ms later in viewModelScope.
            if (resource is Resource.Failure) {
                val error = resource.error
                viewModel.viewModelScope.launch {
                    // Signal the failure to observers after a fixed delay
                    delay(15000)
                    viewModel.commands.emit(Unit)
                }
            }
        }
    }
}
