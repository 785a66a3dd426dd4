/*
 * Holds an available travel card's string id, name and final price.
 */
package app.meep.remote.models.holaBarcelona

import app.meep.data.sourcesImpl.remote.models.fare.NetworkFarePrice

data class NetworkAvailableTravelCard(
    val id: String,
    val name: String,
    val finalPrice: NetworkFarePrice
)
