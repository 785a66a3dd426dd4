/*
 * Holds one promotional code entry read from JSON; marketUri may be null.
 */
package app.meep.data.sourcesImpl.remote.models.packs

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkCode(
    val description: String,
    val promotionalCode: Int,
    val marketUri: String?
)
