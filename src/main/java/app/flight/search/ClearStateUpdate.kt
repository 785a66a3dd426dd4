/*
 * Clears the stored error so the form can search again.
 */
package app.flight.search

internal fun DoorToGateViewModel.clearError() {
    updateState { state ->
        state.copy(error = null)
    }
}
