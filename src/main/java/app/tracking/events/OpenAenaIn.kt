/*
 * Fixed-name Tracker.Event singleton with no parameters attached to it.
 */
package app.tracking.events

data object OpenAenaIn : Tracker.Event(name = "btn_door2gate_oview_openAenaIn")
