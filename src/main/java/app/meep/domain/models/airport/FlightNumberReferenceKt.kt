/*
 * Wraps any string, unchecked, as a FlightNumberReference.
 */
package app.meep.domain.models.airport

fun String.asFlightNumberReference() = FlightNumberReference(this)
