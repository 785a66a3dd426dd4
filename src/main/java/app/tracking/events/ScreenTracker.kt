package app.tracking.events

/**
 * Sets the user id and the selected-zone property that later events carry; reset logs the app
 * review trigger.
 */
interface ScreenTracker {
    fun setId(id: String?)

    fun setLabel(value: String)

    fun reset()
}
