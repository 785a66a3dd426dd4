/*
 * Ready only when both the AccessChecker and the LocationSource report enabled.
 */
package place.location

import location.LocationSource

class ReadinessChecker(val configSource: ConfigHolder, val placeSource: LocationSource) {
    fun isReady(): Boolean = configSource.configSource.isEnabled() && placeSource.isLocationEnabled()
}
