/*
 * Signals that a trip's origin and destination lie too close together, with a fixed message.
 */
package app.common.common.exception

class OriginAndDestinationAreTooCloseException : Exception() {

    override val message: String
        get() = "Origin and destination are too close"

}
