/*
 * Models which reservation dialog is open as a closed hierarchy, so exhaustive when expressions
 * can match it. Error dialogs are grouped under ReserveDialogError, and two of them carry an
 * optional message.
 */
package itinerary.ui

/**
 * Dialog currently shown; NoDialog means no dialog is open.
 */
sealed class ReserveDialogState {

    data object NoDialog : ReserveDialogState()

    data object RenrinexInfoModal : ReserveDialogState()

    data object BookTransitOnDemand : ReserveDialogState()

    sealed class ReserveDialogError : ReserveDialogState() {

        data object PaymentMethodRequired : ReserveDialogError()

        data class ReservationErrorMessage(val message: String?) : ReserveDialogError()

        data object GenericError : ReserveDialogError()

        data class PreReserveExpiredError(val message: String?) : ReserveDialogError()
    }
}
