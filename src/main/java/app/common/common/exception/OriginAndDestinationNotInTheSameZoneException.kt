/*
 * Signals that the origin, destination or both fall outside the selected zone, with a fixed
 * message.
 */
package app.common.common.exception

class OriginAndDestinationNotInTheSameZoneException : Exception() {

    override val message: String
        get() = "Origin and/or destination do not belong to the selected zone"

}
