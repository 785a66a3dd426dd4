/*
 * Icon name and url as read from JSON, both non-null, Java-serializable.
 */
package app.meep.data.sourcesImpl.remote.models.companyzone

import java.io.Serializable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkIcon (
  val name: String,
  val url: String
) : Serializable
