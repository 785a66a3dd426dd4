/*
 * Passes the confirmed zone to zoneStore.launchSave, then to selectZoneUseCase.select.
 */
package prisadex

import app.meep.domain.models.zone.Zone

internal suspend fun saveZone(
  prisaDexViewModel: PrisaDexViewModel,
  zone: Zone
) {
  prisaDexViewModel.zoneStore.launchSave(zone)
  prisaDexViewModel.selectZoneUseCase.select(zone)
}
