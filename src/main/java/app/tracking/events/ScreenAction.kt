/*
 * An interface with one action callback, nesting a screen event that sets section and subsection.
 */
package app.tracking.events

interface ScreenAction {

    fun onAction()

    data object Screen : TrackerEvents.ScreenEvent(
        section = "vehicle_add_time",
        subsection = "vehicle_add_back",
    )
}
