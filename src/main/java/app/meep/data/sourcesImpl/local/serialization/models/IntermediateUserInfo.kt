/*
 * Holds stored user details; all six fields are nullable, so JSON may omit or null any of them.
 */
package app.meep.data.sourcesImpl.local.serialization.models

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
public data class IntermediateUserInfo(
  public val id: String?,
  public val email: String?,
  public val name: String?,
  public val surname: String?,
  public val dateFetched: OffsetDateTime?,
  public val alternateId: String?,
)
