/*
 * Network form of one top-up choice; finalPrice is required, other prices and extra text may be
 * absent.
 */
package app.meep.remote.models.paymentmethod

import app.meep.data.sourcesImpl.remote.models.fare.NetworkFarePrice

internal data class NetworkTopUpOption(
    val name: String,
    val description: String,
    val basePrice: NetworkFarePrice?,
    val discount: NetworkFarePrice?,
    val finalPrice: NetworkFarePrice,
    val extraDescription: String?
)
