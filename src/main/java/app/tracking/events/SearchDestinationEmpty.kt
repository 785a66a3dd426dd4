/*
 * Defines a singleton screen event that passes src_door2gate_oview_find_nodest as its identifier.
 */
package app.tracking.events


data object SearchDestinationEmpty : TrackerEvents.ScreenEvent("src_door2gate_oview_find_nodest")
