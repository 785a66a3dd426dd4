package app.meep.domain.models.airport

/**
 * Unique identifier for a flight.
 */
@JvmInline
value class FlightId(val id: String)
