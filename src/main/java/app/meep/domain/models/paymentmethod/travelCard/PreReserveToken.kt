/*
 * Serializable inline wrapper around the pre-reserve token string.
 */
package app.meep.domain.models.paymentmethod.travelCard

import java.io.Serializable

@JvmInline
value class PreReserveToken(val value: String) : Serializable
