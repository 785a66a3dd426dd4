/*
 * Wraps a reserve token string in a serializable inline type.
 */
package app.meep.domain.models.reserve

import java.io.Serializable

@JvmInline
value class CompanyZoneLegReserveToken(val value: String) : Serializable
