/*
 * Maps the network purchase response onto the domain BuyProductResponse, carrying message over
 * unchanged.
 */
@file:JvmName("NetworkBuyProductResponseKt")

package app.meep.data.sourcesImpl.remote.models.booking.transaction

import app.meep.domain.models.booking.BuyProductResponse

fun NetworkBuyProductResponse.toBuyProduct() = BuyProductResponse(
    message = message
)
