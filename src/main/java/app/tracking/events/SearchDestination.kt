/*
 * Defines a singleton screen event that passes src_door2gate_oview_find as its identifier.
 */
package app.tracking.events


data object SearchDestination : TrackerEvents.ScreenEvent("src_door2gate_oview_find")
