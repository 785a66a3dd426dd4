/*
 * Wraps a reserve leg's String token as an inline serializable value.
 */
package app.meep.domain.models.reserve

import java.io.Serializable

@JvmInline
value class ReserveLegToken(val value: String) : Serializable
