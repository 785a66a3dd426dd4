package app.routedetail

import kotlinx.coroutines.launch

// Starts the user location lookup only once.
internal fun RouteDetailViewModel.checkCurrentPosition() {
    // The visible flag doubles as a guard, so repeated calls start no second lookup.
    if (!locationPermissionState.visible) {
        locationPermissionState.visible = true
        ioCoroutineScope.launch {
            LoadUserLocationAction(this@checkCurrentPosition)()
        }
    }
}
