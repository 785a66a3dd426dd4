/*
 * Immutable screen snapshot the view model replaces via copy; it starts loading, with no user,
 * zone, sponsor or menu.
 */
package app.zone.ui

import app.meep.domain.models.UserInfo
import app.meep.domain.models.zone.Sponsor
import app.meep.domain.models.zone.Zone
import app.menu.model.MenuItem

data class HomePersonalAreaState(
    val isLoading: Boolean,
    val userInfo: UserInfo?,
    val selectedZone: Zone?,
    val menuItems: List<MenuItem>,
    val sponsor: Sponsor?,
    val version: String,
)
