/*
 * Sends a passenger-addition tracking event with the given passenger type and index to the
 * Tracker; no form state is read or changed here.
 */
package app.shuttle.form

import app.tracking.events.BookPassengerAddEvent
import app.tracking.events.Tracker

class IncrementPassengerHandler(
    private val passengerTypeRepository: Tracker
) : Function2<String, Int, Unit> {
    public override operator fun invoke(passengerType: String, index: Int) {
        passengerTypeRepository.trackEvent(BookPassengerAddEvent(passengerType, index))
    }
}
