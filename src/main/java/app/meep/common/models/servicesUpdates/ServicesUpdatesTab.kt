/*
 * Defines the services updates tabs, each carrying its title, its empty-state message, a search
 * bar flag and the tracking event for its screen.
 */
package app.meep.common.models.servicesUpdates

import app.tracking.events.ServicesAll
import app.tracking.events.ServicesFavourites
import app.tracking.events.Tracker
import androidx.annotation.StringRes
import app.meep.R
import tabs.TitleProvider

enum class ServicesUpdatesTab(
  @StringRes override val title: Int,
  @StringRes val emptyMessage: Int,
  val showSearchBar: Boolean,
  val analyticsScreen: Tracker.ExtendedEvent
) : TitleProvider {
  /**
   * Only All sets the search bar flag; Favourites passes false.
   */
  All(
    R.string.services_updates_tab_all,
    R.string.services_updates_all_empty_message,
    true,
    ServicesAll
  ),
  Favourites(
    R.string.services_updates_tab_favourites,
    R.string.services_updates_favourites_empty_message,
    false,
    ServicesFavourites
  ),
}
