/*
 * Exception for origin and destination being too close; it overrides message rather than passing
 * one in.
 */
package app.meep.domain.models.exception

class OriginAndDestinationAreTooCloseException : Exception(){
    override val message = "Origin and destination are too close"
}
