/*
 * Remote identity card type holding a numeric id and a name, read through Moshi.
 */
package app.meep.data.sourcesImpl.remote.models.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkIdentityCardType(
    val id: Int,
    val name: String
)
