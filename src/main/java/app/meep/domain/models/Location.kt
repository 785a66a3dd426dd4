/*
 * Plain value holding a place's name, its Country and its unLocode string.
 */
package app.meep.domain.models

data class Location(
    val name: String,
    val country: Country,
    val unLocode: String
)
