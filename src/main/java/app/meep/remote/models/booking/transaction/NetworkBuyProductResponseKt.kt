/*
 * Maps the network buy-product response to the domain BuyProductResponse, copying its message.
 */
@file:JvmName("NetworkBuyProductResponseKt")

package app.meep.remote.models.booking.transaction

import app.meep.domain.models.booking.BuyProductResponse

fun NetworkBuyProductResponse.toBuyProduct() =
    BuyProductResponse(message = message)
