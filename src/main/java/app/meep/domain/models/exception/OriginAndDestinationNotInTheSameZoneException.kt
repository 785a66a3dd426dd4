/*
 * Exception for origin or destination lying outside the selected zone; the message is overridden.
 */
package app.meep.domain.models.exception

class OriginAndDestinationNotInTheSameZoneException : Exception(){
    override val message = "Origin and/or destination do not belong to the selected zone"
}
