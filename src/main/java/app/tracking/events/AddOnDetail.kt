package app.tracking.events

/**
 * No event name is given; only the time and back names are set.
 */
data object AddOnDetail: Tracker.ExtendedEvent(
    timeEventName = "mycards_purchased_products_detail_time",
    backEventName = "mycards_purchased_products_detail_back",
)
