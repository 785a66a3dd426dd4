/*
 * Moshi-mapped location with a name, country and unLocode, none nullable.
 */
package app.meep.remote.models.tripplan

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkLocation(
    val name: String,
    val country: NetworkCountry,
    val unLocode: String,
)
