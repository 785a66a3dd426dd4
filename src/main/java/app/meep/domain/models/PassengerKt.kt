/*
 * Maps any Passenger to a single Person option with count 1, keeping only its description whatever
 * its passengerType is.
 */
package app.meep.domain.models

fun Passenger.toStandardPassengerOptions(): PassengerOptions {
    return PassengerOptions(
        count = 1,
        typeOfPassenger = TypeOfPassenger.Person,
        description = description
    )
}
