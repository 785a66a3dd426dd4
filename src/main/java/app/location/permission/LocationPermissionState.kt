package app.location.permission

/**
 * Holds a single mutable visible flag, false until a caller sets it.
 */
class LocationPermissionState {
    var visible: Boolean = false
}
