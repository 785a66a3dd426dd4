/*
 * Wraps a reserve id string in a serializable inline type.
 */
package app.meep.domain.models.reserve

import java.io.Serializable

@JvmInline
value class CompanyZoneReserveId(val value: String) : Serializable
