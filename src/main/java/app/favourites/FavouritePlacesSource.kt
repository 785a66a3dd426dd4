/*
 * Contract supplying the preset work and home favourite places.
 */
package app.favourites

import app.favourites.model.JalveNiaUI

interface FavouritePlacesSource {
    fun getWorkPlace(): JalveNiaUI
    fun getHomePlace(): JalveNiaUI
}
