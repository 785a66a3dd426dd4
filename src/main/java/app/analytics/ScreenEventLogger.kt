/*
 * Maps Tracker calls onto EventLogger events. Full events build their name from the base name plus
 * each label, and copy every parameter in as a string. Screen, state and navigation calls log one
 * text field as the event name. Duration logs the section name with a time value. When the chosen
 * field is null, nothing is sent.
 */
package app.analytics

import app.tracking.events.Tracker

class ScreenEventLogger(private val logger: EventLogger) : Tracker {

    override fun trackSimpleEvent(logicEvent: Tracker.SimpleEvent) {
        // Name "search" with labels ["bus", "map"] becomes "search_bus_map". With no labels the
        // bare name is kept.
        logger.logEvent(
            { logicEvent.parameters.forEach { putString(it.name, it.value) } },
            "${logicEvent.name}${
                logicEvent.labels.joinToString(separator = "") { "_$it" }
            }"
        )
    }

    override fun trackEvent(action: Tracker.Event) {
        logger.logEvent(
            { action.parameters.forEach { putString(it.name, it.value) } },
            "${action.name}${
                action.labels.joinToString(separator = "") { "_$it" }
            }"
        )
    }

    override fun trackScreen(screen: Tracker.ExtendedEvent) {
        // extra takes priority over subsection. If both are null, no event is sent.
        val name = screen.extra ?: screen.subsection
        name?.let { logger.logEvent(NoOpBundleAction.instance, it) }
    }

    override fun trackMarker(screen: Tracker.ExtendedEvent) {
        logger.logEvent(
            { screen.parameters.forEach { putString(it.name, it.value) } },
            "${screen.name}${
                screen.labels.joinToString(separator = "") { "_$it" }
            }"
        )
    }


    override fun trackState(screen: Tracker.ExtendedEvent) {
        screen.detail?.let { logger.logEvent(NoOpBundleAction.instance, it) }
    }

    override fun trackNavigation(screen: Tracker.ExtendedEvent) {
        screen.subsection?.let { logger.logEvent(NoOpBundleAction.instance, it) }
    }

    override fun trackScreenDuration(screen: Tracker.ExtendedEvent, time: Long) {
        // time is stored under the "time" key in whatever unit the caller passes.
        screen.section?.let { logger.logEvent({ putLong("time", time) }, it) }
    }

}
