/*
 * Logs the given zone type at debug level and returns nothing.
 */
package userAccess

import app.logging.AppLogger

class ZoneEntryLogger {
    suspend operator fun invoke(
        zone: AddressText.ZoneType
    ) {
        AppLogger.instance.debug("Entering zone: $zone")
    }
}
