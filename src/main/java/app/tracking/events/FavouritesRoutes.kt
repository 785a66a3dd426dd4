/*
 * Singleton event favourites_tab_routes, whose toString returns the short label Routes.
 */
package app.tracking.events

data object FavouritesRoutes : Tracker.Event("favourites_tab_routes") {
    override fun toString(): String {
        return "Routes"
    }
}
