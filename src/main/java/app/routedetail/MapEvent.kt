/*
 * Defines the one-off map commands for the route detail screen as a sealed hierarchy. Events
 * carrying a route state and a map state compare by route state alone; the rest keep data-class
 * equality.
 */
package app.routedetail

import app.meep.domain.models.coordinate.Coordinate
import map.MapState

sealed class MapEvent {
    // Events carrying a route state compare by that state alone.
    override fun equals(other: Any?): Boolean {
        // Mixed kinds, such as a ShowStop against a ShowRoute with the same state, fall through to
        // identity and never match.
        return when {
            this is ShowRoute && other is ShowRoute -> state == other.state
            this is ShowStop && other is ShowStop -> state == other.state
            this is ShowStopTimes && other is ShowStopTimes -> state == other.state
            else -> super.equals(other)
        }
    }

    /**
     * Hashes by runtime class only, so events that are equal under the rule above, which always
     * share a class, also share a hash.
     */
    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    data class CenterIntoLocation(val coordinate: Coordinate) : MapEvent()
    data class ShowStop(val state: TransitRouteState, val mapState: MapState) : MapEvent() {
        override fun equals(other: Any?): Boolean = super.equals(other)
        override fun hashCode(): Int = super.hashCode()
    }
    data class ShowStopTimes(val state: TransitRouteState, val mapState: MapState) : MapEvent() {
        override fun equals(other: Any?): Boolean = super.equals(other)
        override fun hashCode(): Int = super.hashCode()
    }
    data class ShowRoute(val state: TransitRouteState, val mapState: MapState) : MapEvent() {
        override fun equals(other: Any?): Boolean = super.equals(other)
        override fun hashCode(): Int = super.hashCode()
    }
    data class LoadingFailed(val message: String) : MapEvent()
    data object NavigateToSignIn : MapEvent()
}
