/*
 * Turns a new count for one passenger into a PassengerOptions that holds that count and the
 * passenger's type, then passes it to the selection handler.
 */
package app.ferry.tickets

import app.meep.domain.models.Passenger
import app.meep.domain.models.PassengerOptions
import app.meep.domain.models.TypeOfPassenger

class PassengerCountChangeHandler(private val handler: PassengerSelectionHandler, private val passenger: Passenger) : (Int) -> Unit {

    override fun invoke(count: Int) {
        val passengerUpdate = PassengerOptions(
            count = count,
            typeOfPassenger = TypeOfPassenger(passenger.passengerType),
        )
        handler(passengerUpdate)
    }
}
