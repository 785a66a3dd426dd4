/*
 * Lets the view model load only on the first call. The visible flag on the location permission
 * state acts as the guard, so later calls return at once.
 */
package jalvenia

internal class LoadOnceReference(
    val viewModel: JalveNiaViewModel
) : () -> Unit {

    override fun invoke() {
        val receiver = this.viewModel
        val locationState = receiver.locationPermissionState
        if (locationState.visible) return
        locationState.visible = true
        receiver.load()
    }
}
