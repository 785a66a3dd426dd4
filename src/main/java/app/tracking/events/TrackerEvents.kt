package app.tracking.events

/**
 * The typed analytics events that screens send to the Tracker: plain events, screens, errors and
 * their parameters.
 */
object TrackerEvents {

    /** A user action, sent with Tracker.trackEvent. */
    open class AnalyticsEvent(
        name: String = "",
        parameters: Array<out Tracker.EventParameter> = arrayOf(),
        labels: List<String> = listOf(),
    ) : Tracker.Event(name, parameters, labels) {
        /** Default-argument form: bit i of mask set means argument i takes its default. */
        constructor(name: String?, parameters: Array<out Tracker.EventParameter>?, labels: List<String>?, mask: Int) :
            this(name ?: "", parameters ?: arrayOf(), labels ?: listOf())

        constructor(name: String, vararg parameters: Tracker.EventParameter) : this(name, parameters, listOf())
    }

    /** A screen with its init, time, back, back-android and close events. */
    open class ScreenEvent(
        name: String? = null,
        parameters: Array<out Tracker.EventParameter> = arrayOf(),
        labels: List<String> = listOf(),
        section: String? = null,
        subsection: String? = null,
        detail: String? = null,
        extra: String? = null,
    ) : Tracker.ExtendedEvent(name, parameters, labels, section, subsection, detail, extra) {
        /** Default-argument form: bit i of mask set means argument i takes its default. */
        constructor(
            name: String?, parameters: Array<out Tracker.EventParameter>?, labels: List<String>?,
            section: String?, subsection: String?, detail: String?, extra: String?, mask: Int,
        ) : this(name, parameters ?: arrayOf(), labels ?: listOf(), section, subsection, detail, extra)
    }

    /** An error or outcome, sent with Tracker.trackSimpleEvent. */
    open class ErrorEvent(
        name: String = "",
        parameters: Array<out Tracker.EventParameter> = arrayOf(),
        labels: List<String> = listOf(),
    ) : Tracker.SimpleEvent(name, parameters, labels)

    /** One named parameter of an event. */
    class EventParam(name: String, value: String) : Tracker.EventParameter(name, value)
}
