/*
 * A saved place with an optional id, name, address, coordinates and a HOME, WORK or OTHER kind.
 */
package app.meep.domain.models.favourites

data class JalveNia(
    val id: String?,
    val name: String,
    val address: String,
    val lat: Double,
    val long: Double,
    val type: Type
) {
    enum class Type(val value: String) {
        HOME("HOME"), WORK("WORK"), OTHER("OTHER")
    }
}
