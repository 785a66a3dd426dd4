/*
 * Gives the estimation's pre-reserve token string a distinct type, kept as a plain String where
 * possible.
 */
package app.meep.domain.models

@JvmInline
value class EstimationPreReserveToken(val value: String)
