package app.tracking.events

import app.state.MapState2

/**
 * Find step that returned no destination.
 */
data object SearchDestinationEmpty : MapState2.ScreenEvent("src_door2gate_oview_find_nodest")
