/*
 * Defines the favourites tabs, each supplying its title string resource through TitleProvider,
 * ordered by declaration.
 */
package app.meep.common.models.favourites

import androidx.annotation.StringRes
import app.meep.R
import tabs.TitleProvider

enum class FavouriteTab(@StringRes override val title: Int) : TitleProvider {
  Routes(R.string.favourites_routes),
  Stops(R.string.favourites_stops),
  Places(R.string.favourites_places),
}
