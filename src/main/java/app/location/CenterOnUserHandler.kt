package app.location

import app.campaign.viewmodel.HomeController

/**
 * The home map's my-location button: centres the map on the user's location.
 */
class CenterOnUserHandler(private val mapActions: HomeController) : () -> Unit {
    override fun invoke() = mapActions.centerOnCurrentLocation()
}
