/*
 * Permission outcome that drives the dialog: Denied shows it, None hides it.
 */
package app.parking.photo

internal sealed class PermissionState {
    data object None : PermissionState()
    data object Denied : PermissionState()
}
