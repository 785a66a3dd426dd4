package app.tracking.events

/** Written from its caller (app.booking.ui.SetStateAndEmit): the on-demand pickup info dialog dismissed. */
class OdPrebookPickupInfoDismiss private constructor() : Tracker.Event("od_prebook_pickup_info_dismiss") {
    companion object { val OD_PREBOOK_PICKUP_INFO_DISMISS = OdPrebookPickupInfoDismiss() }
}
