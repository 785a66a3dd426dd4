/*
 * Holds an optional fare price, optional pre-reserve token and payment-method flag.
 */
package app.meep.remote.models

data class NetworkItineraryFare(
    val farePrice: NetworkFarePrice?,
    val preReserveToken: String?,
    val paymentMethodNeeded: Boolean
)
