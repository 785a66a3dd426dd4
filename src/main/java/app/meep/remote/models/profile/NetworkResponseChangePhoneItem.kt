/*
 * One field/message pair; getToken returns the message of the first pair whose field is "token",
 * or null if none.
 */
package app.meep.remote.models.profile

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkResponseChangePhoneItem(
  val field: String,
  val message: String,
) {
  companion object {
    private const val FIELD_TOKEN = "token"

    fun List<NetworkResponseChangePhoneItem>.getToken(): String? {
      return firstOrNull { it.field == FIELD_TOKEN }?.message
    }
  }
}
