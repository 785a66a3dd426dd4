/*
 * Wraps a brand zone id string in a serializable inline value class.
 */
package app.meep.domain.models.companyZone

import java.io.Serializable

@JvmInline
value class BrandCompanyZoneId(val value: String) : Serializable
