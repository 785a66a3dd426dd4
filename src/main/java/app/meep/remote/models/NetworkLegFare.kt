/*
 * Holds the fare selected for a leg; passengerFares defaults to an empty map.
 */
package app.meep.remote.models

data class NetworkLegFare(
    val farePrice: NetworkFarePrice?,
    val passengerFares: Map<String, NetworkAdditionalProperty> = mapOf()
)
