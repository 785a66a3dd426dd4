/*
 * Serializable inline wrapper that types a reserve token string apart from plain strings.
 */
package app.meep.domain.models.reserve

import java.io.Serializable

@JvmInline
value class ReserveToken(
    val value: String,
) : Serializable
