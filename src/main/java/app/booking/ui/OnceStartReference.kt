/*
 * Starts a coordinate fetch on the IO scope, using the permission's visible flag as a guard so
 * that repeated calls do nothing.
 */
package app.booking.ui

import kotlinx.coroutines.launch

internal class OnceStartReference(
    private val viewModel: ReserveViewModel,
) : () -> Unit {

    override fun invoke() {
        val permission = viewModel.locationPermission

        if (permission.visible) return

        permission.visible = true

        val action = FetchCoordinateAction(viewModel = viewModel)

        viewModel.ioCoroutineScope.launch(block = action)
    }
}
