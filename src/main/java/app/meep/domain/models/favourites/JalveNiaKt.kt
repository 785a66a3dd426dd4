/*
 * Provides a blank place and a case-insensitive conversion from raw type strings to place kinds.
 */
@file:JvmName("JalveNiaKt")

package app.meep.domain.models.favourites

import app.meep.domain.models.coordinate.Coordinate

val emptyJalveNia =
    JalveNia(null, "", "", Coordinate.empty.lat, Coordinate.empty.lon, JalveNia.Type.OTHER)

// Unknown type names fall back to OTHER
fun JalveNiaType.toJalveNiaType(): JalveNia.Type {
    return try {
        // valueOf matches constant names, so "work" becomes WORK after uppercasing.
        JalveNia.Type.valueOf(value.uppercase())
    } catch (e: IllegalArgumentException) {
        JalveNia.Type.OTHER
    }
}
