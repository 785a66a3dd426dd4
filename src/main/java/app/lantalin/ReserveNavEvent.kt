/*
 * Events for reserve screens: navigate to a trip-detail destination, or report an exception.
 */
package app.lantalin

import tripdetail.TripDetailState

sealed class ReserveNavEvent {
    data class NavigateTo(val reserveDestination: TripDetailState): ReserveNavEvent()
    data class ShowError(val exception: Exception): ReserveNavEvent()
}
