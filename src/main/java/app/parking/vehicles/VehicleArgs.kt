/*
 * Returns the entry's destination route pattern, or null if there is none.
 */
package app.parking.vehicles

import androidx.navigation.NavBackStackEntry

internal fun extractVehicleId(entry: NavBackStackEntry?): String? {
    return entry?.destination?.route
}
