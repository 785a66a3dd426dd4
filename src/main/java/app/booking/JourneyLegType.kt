package app.booking

/**
 * Which leg of a shuttle trip is being booked: one way only, or with the way back.
 */
enum class JourneyLegType { SINGLE, RETURN }
