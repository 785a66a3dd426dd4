package welvivex

import map.MapMovingMarker

/**
 * Holds the current moving markers; a new state starts with none.
 */
data class WelviVexState(
    val markers: Set<MapMovingMarker> = setOf(),
)
