/*
 * Holds one suggestion's text, its magicKey and its isCollection flag.
 */
package app.meep.data.sourcesImpl.remote.models.places

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkArcGISPlace(

  val text: String,

  val magicKey: String,

  val isCollection: Boolean,

)
