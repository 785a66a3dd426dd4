/*
 * Result of a place lookup; it starts as loading, with no place.
 */
package app.campaign.viewmodel

import app.meep.domain.models.Place

data class PlaceSelectorState(
    val isLoading: Boolean = true,
    val place: Place? = null
)
