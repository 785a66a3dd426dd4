package app.analytics

import app.tracking.events.Tracker

class ScreenEventLogger(private val logger: EventLogger) : Tracker {

    override fun trackSimpleEvent(logicEvent: Tracker.SimpleEvent) {
        // The final name is the base name followed by each suffix with an underscore, e.g. "a"
        // with suffixes [b, c] gives "a_b_c".
        logger.logEvent(
            { bundle -> logicEvent.params.forEach { bundle.putString(it.key, it.value) } },
            "${logicEvent.name}${
                logicEvent.suffixes.joinToString(separator = "") { "_$it" }
            }"
        )
    }

    override fun trackEvent(action: Tracker.Event) {
        logger.logEvent(
            { bundle -> action.params.forEach { bundle.putString(it.key, it.value) } },
            "${action.name}${
                action.suffixes.joinToString(separator = "") { "_$it" }
            }"
        )
    }

    override fun trackScreen(screen: Tracker.ExtendedEvent) {
        // The screen event name is used when present, otherwise the navigation name; if both are
        // null nothing is logged.
        val name = screen.screenEventName ?: screen.navigationEventName
        name?.let { logger.logEvent(NoOpBundleAction.instance, it) }
    }

    override fun trackMarker(screen: Tracker.ExtendedEvent) {
        logger.logEvent(
            { bundle -> screen.params.forEach { bundle.putString(it.key, it.value) } },
            "${screen.name}${
                screen.suffixes.joinToString(separator = "") { "_$it" }
            }"
        )
    }


    override fun trackState(screen: Tracker.ExtendedEvent) {
        screen.stateEventName?.let { logger.logEvent(NoOpBundleAction.instance, it) }
    }

    override fun trackNavigation(screen: Tracker.ExtendedEvent) {
        screen.navigationEventName?.let { logger.logEvent(NoOpBundleAction.instance, it) }
    }

    override fun trackScreenDuration(screen: Tracker.ExtendedEvent, time: Long) {
        // The duration is sent as a long under "time", and only when a duration event name exists.
        screen.durationEventName?.let { logger.logEvent({ it.putLong("time", time) }, it) }
    }

}
