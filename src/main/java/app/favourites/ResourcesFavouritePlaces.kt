/*
 * Builds the preset work and home favourites from string resources. Each has a null first field,
 * an empty third field and Coordinate.empty, and the two differ only in label and type.
 */
package app.favourites

import android.content.res.Resources
import app.favourites.model.JalveNiaUI
import app.meep.R
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.favourites.JalveNia

class ResourcesFavouritePlaces(private val resources: Resources) : FavouritePlacesSource {

    override fun getWorkPlace(): JalveNiaUI =
        JalveNiaUI(null, resources.getString(R.string.label_shortcut_work), "", JalveNia.Type.WORK, Coordinate.empty)

    override fun getHomePlace(): JalveNiaUI =
        JalveNiaUI(null, resources.getString(R.string.label_shortcut_home), "", JalveNia.Type.HOME, Coordinate.empty)
}
