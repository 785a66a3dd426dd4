/*
 * Holds a title and a description for a company zone, and either of them may be null.
 */
package app.meep.data.sourcesImpl.remote.models.tripplan

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkExtraInformation(
    val title: String?,
    val description: String?,
)
