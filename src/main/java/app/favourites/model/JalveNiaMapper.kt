/*
 * Converts domain JalveNia records into JalveNiaUI, offers a placeholder value, and resolves the
 * label shown for each place type.
 */
package app.favourites.model

import android.content.Context
import app.meep.R
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.favourites.JalveNia

object JalveNiaMapper {
    const val DEFAULT_INDEX = 0

    fun JalveNia.fromJalveNia(): JalveNiaUI {
        // The stored name is kept only for type OTHER. Home and work get a null name because
        // getDisplayName labels them from string resources.
        return JalveNiaUI(
            id = id,
            name = if (type == JalveNia.Type.OTHER) name else null,
            address = address,
            type = type,
            coordinate = Coordinate(lat, long)
        )
    }

    val emptyJalveNiaUI = JalveNiaUI(
        id = "id",
        name = "name",
        address = "address",
        type = JalveNia.Type.HOME,
        coordinate = Coordinate.empty
    )

    /**
     * For OTHER with a null name, the label is an empty string.
     */
    fun JalveNiaUI.getDisplayName(context: Context) = when (type) {
        JalveNia.Type.HOME -> context.getString(R.string.favourites_your_home)
        JalveNia.Type.WORK -> context.getString(R.string.favourites_your_work)
        JalveNia.Type.OTHER -> name ?: ""
    }
}
