/*
 * Return handler for the not-logged-in state that records FREE_TRAVEL_NO_LOTTERY_RETURN and then
 * invokes the LotteryToMainReference it was given.
 */
package app.lottery.ui

import app.search.flow.LotteryToMainReference
import app.tracking.events.FreeTravelNoLotteryReturnEvent
import app.tracking.events.Tracker

class DispatchNoLotteryReturnThenInvoke(
    val dispatcher: Tracker,
    val onBack: LotteryToMainReference,
) : () -> Unit {
    override fun invoke() {
        dispatcher.trackEvent(FreeTravelNoLotteryReturnEvent.FREE_TRAVEL_NO_LOTTERY_RETURN)
        onBack.invoke()
    }
}
