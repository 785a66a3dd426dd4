/*
 * Plain user record that Moshi maps to JSON; email, name and surname are required.
 */
package app.meep.data.serialization

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class IntermediateUserInfo(
  val id: String?,
  val email: String,
  val name: String,
  val surname: String,
  val dateFetched: OffsetDateTime?,
  val alternateId: String?,
)
