/*
 * Gives product ids their own type over a raw String, inlined where possible.
 */
package app.meep.domain.models.paymentmethod

@JvmInline
value class ZoneCardProductId(val value: String)
