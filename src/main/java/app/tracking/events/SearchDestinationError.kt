package app.tracking.events

/**
 * Without an override, the data object's toString prints SearchDestinationError.
 */
data object SearchDestinationError : ExtendedEvent(
    eventName = "src_door2gate_oview_find_numerr"
)
