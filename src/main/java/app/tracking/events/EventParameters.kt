/*
 * Wraps a name and value in a Tracker.EventParameter for event constructors.
 */
package app.tracking.events

object EventParameters {

    /**
     * Only name and value reach the result; source and sourceName are accepted but not passed on.
     */
    fun create(source: String, sourceName: String, name: String, value: String): Tracker.EventParameter {
        return Tracker.EventParameter(name, value)
    }
}
