/*
 * Error-screen exit handler that records ReturnFromErrorScreen and then invokes the
 * LotteryToMainReference. LotteryStateContent wires it as the error header's confirm action.
 */
package app.lottery.ui

import app.search.flow.LotteryToMainReference
import app.tracking.events.ReturnFromErrorScreen
import app.tracking.events.Tracker

class DispatchErrorReturnThenInvoke(
    val dispatcher: Tracker,
    val onOpen: LotteryToMainReference,
) : () -> Unit {
    override fun invoke() {
        dispatcher.trackEvent(ReturnFromErrorScreen)
        onOpen.invoke()
    }
}
