/*
 * Holds the modal states of the booking screen. Only Error carries data: a required title and an
 * optional description.
 */
package app.booking.ui

sealed class BookingState {

    data object None : BookingState()

    data object Disclaimer : BookingState()

    data object AddPaymentMethod : BookingState()

    data class Error(val title: String, val description: String?) : BookingState()

    data object PreReserveExpired : BookingState()
}
