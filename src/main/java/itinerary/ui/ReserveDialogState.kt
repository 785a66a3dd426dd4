package itinerary.ui

/**
 * Dialog currently shown; None means no dialog is open.
 */
sealed class ReserveDialogState {

    data object None : ReserveDialogState()

    data object RenrinexInfoModal : ReserveDialogState()

    data object BookTransitOnDemand : ReserveDialogState()

    /**
     * Error dialogs share this parent so they can be matched as one group.
     */
    sealed class ReserveDialogError : ReserveDialogState() {

        data object PaymentMethodRequired : ReserveDialogError()

        data class ReservationError(val message: String?) : ReserveDialogError()

        data object Generic : ReserveDialogError()

        data class PreReserveExpired(val message: String?) : ReserveDialogError()
    }
}
