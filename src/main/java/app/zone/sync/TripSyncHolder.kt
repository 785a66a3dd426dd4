/*
 * Exposes a DataSource as gateway; CompanyZoneFilter reads syncProfile() through it.
 */
package app.zone.sync

import repository2.DataSource

class TripSyncHolder(
  val gateway: DataSource
) {

}
