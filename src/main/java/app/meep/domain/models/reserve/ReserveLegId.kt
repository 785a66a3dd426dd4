/*
 * Wraps a reserve leg's Long id as an inline serializable value.
 */
package app.meep.domain.models.reserve

import java.io.Serializable

@JvmInline
value class ReserveLegId(val value: Long) : Serializable
