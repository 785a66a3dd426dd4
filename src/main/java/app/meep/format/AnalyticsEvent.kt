/*
 * Supplies a Tracker to composables: rememberTracker picks a no-op tracker in inspection mode or
 * the injected one otherwise, and when given a screen event passes it to TrackScreen, which sends
 * the marker and starts screen-time tracking.
 */
package app.meep.format

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalInspectionMode

import org.koin.compose.koinInject

import screentime.TrackScreenTime

import app.tracking.events.Observers
import app.tracking.events.Tracker

@Composable
fun rememberTracker(screen: Tracker.ExtendedEvent? = null): Tracker {
    // Suppress analytics in previews
    val analytics = if (LocalInspectionMode.current) {
        Observers.NO_OP
    } else {
        koinInject<Tracker>()
    }
    if (screen != null) {
        TrackScreen(analytics, screen)
    }
    return analytics
}

/**
 * Tracks the screen's marker once and its visible time through the given tracker.
 */
@Composable
fun TrackScreen(analytics: Tracker, screen: Tracker.ExtendedEvent) {
    analytics.RenderScreen(screen)
    TrackScreenTime(screen, analytics)
}

@Composable
fun Tracker.RenderScreen(screen: Tracker.ExtendedEvent) {
    // A Unit key runs the marker once per entry into composition, not on each recomposition.
    LaunchedEffect(Unit) {
        trackMarker(screen)
    }
}
