/*
 * Maps the network reservation model to the domain CompanyZoneLegReserve. It looks up the
 * reservation's company zone in the supplied list and fills in defaults for absent values. The
 * fare is converted once and reused both for the promotion flag and for the travel ticket.
 */
package app.meep.data.sourcesImpl.remote.models.booking.reserve

import app.meep.data.sourcesImpl.remote.models.fare.toFare
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.reserve.CompanyZoneLegReserve
import app.meep.domain.models.reserve.CompanyZoneLegReserveToken
import app.meep.domain.models.reserve.CompanyZoneReserveId
import app.meep.domain.models.reserve.ProductId

fun NetworkCompanyZoneLegReserve.toCompanyZoneLegReserve(
    elvaNix: List<CompanyZone>,
): CompanyZoneLegReserve {
    // find returns the first zone whose id value equals companyZoneId, or null when none matches.
    // A null result also leaves the travel ticket without zone icons.
    val companyZone = elvaNix.find { companyZone -> companyZone.id.value == companyZoneId }
    val fare = farePrice.toFare()
    // A missing passengerId, token or type becomes an empty string, and the three optional flags
    // default to false. cancelledOperator needs no default because the JSON adapter refuses to
    // build the model without it.
    return CompanyZoneLegReserve(
        id = id,
        passengerId = passengerId ?: "",
        companyZone = companyZone,
        companyZoneReserveId = companyZoneReserveId?.let { CompanyZoneReserveId(it) },
        companyZoneReserveDataMap = companyZoneReserveDataMap?.toCompanyZoneReserveDataMap(),
        token = CompanyZoneLegReserveToken(token ?: ""),
        type = type ?: "",
        activationActionLimitDate = activationActionLimitDate,
        noRefundCancellationLimitDate = noRefundCancellationLimitDate,
        fare = fare,
        hasAppliedPromotion = fare.hasPromotionDiscount,
        travelTicket = travelTicket?.toTravelTicket(
            companyZoneIcons = companyZone?.icons
                ?: emptyList(),
            fare = fare,
        ),
        cancelable = cancelable ?: false,
        cancelledOperator = cancelledOperator,
        productId = productId?.let { ProductId(id = it) },
        hasInternalInvoice = hasInternalInvoice ?: false,
        hasExternalInvoice = hasExternalInvoice ?: false
    )
}
