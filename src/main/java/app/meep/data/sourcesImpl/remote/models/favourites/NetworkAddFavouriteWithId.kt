/*
 * Request body made of a single id, read and written by a generated Moshi adapter.
 */
package app.meep.data.sourcesImpl.remote.models.favourites

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkAddFavouriteWithId(val id: String)
