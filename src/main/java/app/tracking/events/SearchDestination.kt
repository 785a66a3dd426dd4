package app.tracking.events


/**
 * Find step of the door2gate overview screen.
 */
data object SearchDestination : MapState2.ScreenEvent("src_door2gate_oview_find")
