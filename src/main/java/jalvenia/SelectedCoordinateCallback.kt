/*
 * Passes the coordinate of the place to the callback. It uses the detail state given at
 * construction, not a State that is read later.
 */
package jalvenia

import callbacks.CoordinateCallback

internal class SelectedCoordinateCallback(
    val onCoordinateSelected: CoordinateCallback,
    val state: JalveNiaDetailState
) : () -> Unit {
    override fun invoke() {
        val coordinate = state.place.coordinate
        onCoordinateSelected.invoke(coordinate)
    }
}
