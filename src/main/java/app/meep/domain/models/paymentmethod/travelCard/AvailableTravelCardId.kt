/*
 * Wraps a String id in its own type; @JvmInline keeps it a bare String where possible.
 */
package app.meep.domain.models.paymentmethod.travelCard

@JvmInline
value class AvailableTravelCardId(val value: String)
