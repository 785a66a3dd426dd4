/*
 * JSON model of a location, where name, country and unLocode are all required.
 */
package app.meep.data.sourcesImpl.remote.models.tripplan

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkLocation(val name: String,
                           val country: NetworkCountry,
                           val unLocode: String)
