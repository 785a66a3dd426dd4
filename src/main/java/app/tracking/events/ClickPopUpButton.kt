/*
 * Fixed-name Tracker.Event singleton that attaches no parameters when tracked.
 */
package app.tracking.events

data object ClickPopUpButton : Tracker.Event(name = "btn_door2gate_oview_find_mixcompokfly")
