/*
 * Only holds a LocationRemoteSource; the class adds no behavior.
 */
package zone

import location3.LocationRemoteSource

class SettingsHolder(val remoteSource: LocationRemoteSource)
