/*
 * Flight statuses; withDelay sets Delayed, which hasDelay also requires.
 */
package app.meep.domain.models.airport

enum class FlightState {
    OnTime,
    Delayed,
    Cancelled,
    Deflected,
    Boarding,
    LastCall,
    Closed,
    Unknown
}
