/*
 * Login handler for the not-logged-in state that records FREE_TRAVEL_NO_LOTTERY_LOGIN and then
 * invokes the NavigateRootActionLambda.
 */
package app.lottery.ui

import app.search.flow.NavigateRootActionLambda
import app.tracking.events.FreeTravelNoLotteryLogInEvent
import app.tracking.events.Tracker

class DispatchNoLotteryLogInThenInvoke(
    val dispatcher: Tracker,
    val onSubmit: NavigateRootActionLambda,
) : () -> Unit {
    override fun invoke() {
        // Tracking is called before navigation.
        dispatcher.trackEvent(FreeTravelNoLotteryLogInEvent.FREE_TRAVEL_NO_LOTTERY_LOGIN)
        onSubmit.invoke()
    }
}
