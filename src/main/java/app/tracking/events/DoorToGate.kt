/*
 * Defines a singleton screen event that passes src_door2gate_oview as its only constructor
 * argument.
 */
package app.tracking.events


data object DoorToGate : TrackerEvents.ScreenEvent("src_door2gate_oview")
