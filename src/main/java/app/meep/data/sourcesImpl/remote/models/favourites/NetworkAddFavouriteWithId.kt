package app.meep.data.sourcesImpl.remote.models.favourites

import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter below from this declaration.
 */
@JsonClass(generateAdapter = true)
internal data class NetworkAddFavouriteWithId(val id: String)
