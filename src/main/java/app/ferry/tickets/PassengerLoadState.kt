package app.ferry.tickets

/**
 * State holder for passenger loading
 */
sealed class PassengerLoadState {
    /**
     * Idle means no passenger load is in progress.
     */
    data object Idle : PassengerLoadState()
    data object Loading : PassengerLoadState()
}
