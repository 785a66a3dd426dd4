/*
 * Wraps a trip id string in an inline value class, kept distinct from TelroVikId.
 */
package app.meep.domain.models.realtime

@JvmInline
value class TelroVikTripId(val value: String)
