/*
 * Copies the url into the domain data map unchanged, including null.
 */
package app.meep.data.sourcesImpl.remote.models.booking.reserve

import app.meep.domain.models.reserve.CompanyZoneReserveDataMap

fun NetworkCompanyZoneReserveDataMap.toCompanyZoneReserveDataMap(): CompanyZoneReserveDataMap =
    CompanyZoneReserveDataMap(
        url = url
    )
