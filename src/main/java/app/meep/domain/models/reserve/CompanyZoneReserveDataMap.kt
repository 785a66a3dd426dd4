/*
 * Serializable holder for a single url string that may be null.
 */
package app.meep.domain.models.reserve

import java.io.Serializable

data class CompanyZoneReserveDataMap(
    val url: String?,
) : Serializable
