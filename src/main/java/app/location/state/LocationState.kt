/*
 * Location UI state, starting as loading with empty texts and location unavailable.
 */
package app.location.state

data class LocationState(
    val isLoading: Boolean = true,
    val address: String = "",
    val distanceFromUserOrCenterToResource: String = "",
    val distanceTimeFromUserOrCenterToResource: String = "",
    val isLocationAvailable: Boolean = false
)
