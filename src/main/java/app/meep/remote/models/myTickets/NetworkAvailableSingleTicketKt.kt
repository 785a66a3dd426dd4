/*
 * Converts network single-ticket records into domain AvailableProduct.SingleTicket values, one
 * output per input in the same order, wrapping each raw czid as a CompanyZoneId.
 */
@file:JvmName("NetworkAvailableSingleTicketKt")

package app.meep.remote.models.myTickets

import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.paymentmethod.travelCard.AvailableProduct
import app.meep.data.sourcesImpl.remote.models.myTickets.NetworkAvailableSingleTicket

/**
 * maps a list of [NetworkAvailableSingleTicket] to a list of domain [AvailableProduct.SingleTicket]
 */
internal fun List<NetworkAvailableSingleTicket>.toAvailableSingleTickets(): List<AvailableProduct.SingleTicket> {
    // productType is resolved by name through ProductType.valueOf, so the server string must match
    // a ProductType entry exactly.
    return map { network ->
        AvailableProduct.SingleTicket(
            companyZoneId = CompanyZoneId(network.czid),
            productType = AvailableProduct.SingleTicket.ProductType.valueOf(network.productType),
            quantity = network.quantity
        )
    }
}
