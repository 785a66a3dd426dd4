/*
 * Place-selector screen state that starts as loading, inside a valid zone, with no place.
 */
package app.booking.ui

import app.meep.domain.models.Place

internal data class PlaceSelectorState(
    val isLoading: Boolean = true,
    val isPlaceInsideValidZone: Boolean = true,
    val place: Place? = null
)
