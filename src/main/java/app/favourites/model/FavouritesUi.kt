package app.favourites.model

import java.util.ArrayList

/**
 * Routes and stops are mutable lists, while places is a read-only List.
 */
internal data class FavouritesUI(
    val routes: ArrayList<DetailedRoute>,
    val stops: ArrayList<SimpleStop>,
    val places: List<SimpleStop>,
)
