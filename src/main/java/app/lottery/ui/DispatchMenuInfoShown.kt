/*
 * Records only the FREE_TRAVEL_MENU_INFO_SHOWN constant of FreeTravelMenuInfoShownEvent.
 * LotteryStateContent passes it as the terms-shown action.
 */
package app.lottery.ui

import app.tracking.events.FreeTravelMenuInfoShownEvent
import app.tracking.events.Tracker

/**
 * Tracks [FreeTravelMenuInfoShownEvent].
 */
class DispatchMenuInfoShown(
    val dispatcher: Tracker,
) : () -> Unit {
    override fun invoke() {
        dispatcher.trackEvent(FreeTravelMenuInfoShownEvent.FREE_TRAVEL_MENU_INFO_SHOWN)
    }
}
