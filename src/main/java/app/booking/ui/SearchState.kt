/*
 * Lists the states of the address search. Only the origin and destination states pass their
 * address up as the label, and all the others keep the default label.
 */
package app.booking.ui

import app.meep.domain.models.reserve.Reserve

sealed class SearchState(val label: String = "") {

    data object Default : SearchState()

    data class SearchOrigin(val originAddress: String = "") : SearchState(originAddress)

    data class SearchDestination(val destinationAddress: String = "") : SearchState(destinationAddress)

    data class MaskInfo(val reserve: Reserve) : SearchState()

    data class Error(val description: String?) : SearchState()

    data object TripScheduled : SearchState()

}
