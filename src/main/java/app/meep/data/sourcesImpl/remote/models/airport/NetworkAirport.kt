/*
 * Airport record from the remote API; two properties read snake_case JSON keys through the Json
 * annotation.
 */
package app.meep.data.sourcesImpl.remote.models.airport

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class NetworkAirport(
  @Json(name = "ds_reg")
  public val dsReg: String,
  @Json(name = "ds_pais")
  public val dsPais: String,
  public val ds: String,
  public val cd: String,
)
