package app.location.permission

/**
 * Tells LocationPermissionDialogHost which dialog to show; only the two Show states produce one.
 */
sealed class LocationPermissionDialogState {
    data object Idle : LocationPermissionDialogState()
    data object ShowLocationPermissionDeniedDialog: LocationPermissionDialogState()
    data object ShowLocationDisabledDialog: LocationPermissionDialogState()

    data object PermissionLaunchedByUser : LocationPermissionDialogState()
}
