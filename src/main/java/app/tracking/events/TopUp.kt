package app.tracking.events

import app.state.MapState2

/**
 * Only the timing name is given; the screen name is left to ScreenEvent's default.
 */
data object TopUp : MapState2.ScreenEvent(timeEventName = "mycards_topup_voucher_time")
