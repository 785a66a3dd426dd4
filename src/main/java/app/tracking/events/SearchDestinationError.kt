/*
 * Extended singleton event with no parameters. It keeps the default data object toString.
 */
package app.tracking.events

data object SearchDestinationError : Tracker.ExtendedEvent(
    name = "src_door2gate_oview_find_numerr"
)
