/*
 * Another parameterless Tracker.Event singleton, identified only by its fixed name string.
 */
package app.tracking.events

data object OpenAenaParking : Tracker.Event(name = "btn_door2gate_Aenaparking")
