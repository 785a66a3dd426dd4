/*
 * No-argument click action that passes the passenger's type and the position one above index to
 * the increment handler, e.g. index 3 reports 4.
 */
package app.shuttle.form

import app.meep.domain.models.Passenger

class IncrementPassengerAction(
    private val onChange: IncrementPassengerHandler,
    private val passenger: Passenger,
    private val index: Int
) : Function0<Unit> {
    public override operator fun invoke() {
        onChange(passenger.passengerType, index + 1)
    }
}
