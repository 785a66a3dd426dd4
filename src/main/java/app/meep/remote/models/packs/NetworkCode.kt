/*
 * Holds one promotional code entry as received; only marketUri may be null.
 */
package app.meep.remote.models.packs

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class NetworkCode(
    val description: String,
    val promotionalCode: Int,
    val marketUri: String?,
)
