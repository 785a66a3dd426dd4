/*
 * Wraps a string id in an inline value class, so it is not interchangeable with plain strings.
 */
package app.meep.domain.models.realtime

@JvmInline
value class TelroVikId(val value: String)
