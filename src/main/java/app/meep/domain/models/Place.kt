package app.meep.domain.models

import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.coordinate.Coordinate
import java.io.Serializable

data class Place(
    val id: PlaceId = PlaceId(),
    val fullAddress: String? = "",
    val primaryAddress: String = "",
    val secondaryAddress: String = "",
    val coordinate: Coordinate,
    val busStopCompanyZoneId: CompanyZoneId? = null,
    val busStopNumber: String? = null,
) : Serializable {

    // Primary address when it is not blank, otherwise the full address.
    val address: String? = primaryAddress.takeUnless { it.isBlank() }
        ?: fullAddress

    /**
     * Falls back to the bare address when either part is blank, so no dangling " - " is ever
     * produced.
     */
    val addressWithStopNumber: String? = if (busStopNumber.isNullOrBlank() || address.isNullOrBlank()) {
        address
    } else {
        "$address - $busStopNumber"
    }

    /**
     * Matches on any one of full address, coordinate or non-default id; a null other matches only when
     * fullAddress is null.
     */
    fun isSameAs(other: Place?): Boolean {
        return fullAddress == other?.fullAddress ||
            coordinate == other?.coordinate ||
            (id != PlaceId() && id == other?.id)
    }

    companion object {
        /**
         * Shared placeholder with default id and empty address, built on Coordinate.empty.
         */
        val EMPTY = Place(coordinate = Coordinate.empty)
    }
}
