/*
 * Reads and writes NetworkMeepAccessToken as a JSON object keyed access_token, refresh_token and
 * expires_in. One String adapter serves both token fields and a Long adapter serves expires_in;
 * both are resolved once from Moshi when this adapter is built. Every key is required and none may
 * be null. Unknown keys are skipped, so extra fields in the response do no harm.
 */
package app.meep.data.sourcesImpl.remote.models.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class NetworkMeepAccessTokenJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkMeepAccessToken>() {
  override fun fromJson(reader: JsonReader): NetworkMeepAccessToken {
    reader.beginObject()
    var accessToken: String? = null
    var refreshToken: String? = null
    var expires: Long? = null
    while (reader.hasNext()) {
      // Indexes 0, 1 and 2 follow the order of the names in options, so that list and these
      // branches must change together.
      when (reader.selectName(options)) {
        0 -> {
          accessToken = stringAdapter.fromJson(reader) ?: throw unexpectedNull("accessToken",
              "access_token", reader)
        }
        1 -> {
          refreshToken = stringAdapter.fromJson(reader) ?: throw unexpectedNull("refreshToken",
              "refresh_token", reader)
        }
        2 -> {
          // expires_in must be a JSON number that fits a Long; it is stored unchanged here, not
          // turned into an instant.
          expires = longAdapter.fromJson(reader) ?: throw unexpectedNull("expires", "expires_in",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName, then skipValue, drops the unknown key and its whole value, so the next
          // hasNext sees the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Errors name both the Kotlin property and the JSON key, such as expires and expires_in, when
    // a key never appeared.
    return NetworkMeepAccessToken(
        accessToken = accessToken ?: throw missingProperty("accessToken", "access_token", reader),
        refreshToken = refreshToken ?: throw missingProperty("refreshToken", "refresh_token",
            reader),
        expires = expires ?: throw missingProperty("expires", "expires_in", reader)
    )
  }

  /**
   * A null value_ throws instead of writing JSON null; wrapping the adapter with nullSafe() makes
   * null write as null.
   */
  override fun toJson(writer: JsonWriter, value_: NetworkMeepAccessToken?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access_token")
    stringAdapter.toJson(writer, value_.accessToken)
    writer.name("refresh_token")
    stringAdapter.toJson(writer, value_.refreshToken)
    writer.name("expires_in")
    longAdapter.toJson(writer, value_.expires)
    writer.endObject()
  }

  /**
   * Capacity 44 is the exact length: 21 for "GeneratedJsonAdapter(", 22 for the class name, 1 for
   * ")".
   */
  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("NetworkMeepAccessToken")
    append(')')
  }

  private val options: JsonReader.Options = JsonReader.Options.of("access_token", "refresh_token",
      "expires_in")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      kotlin.collections.emptySet(), "accessToken")

  /**
   * The property name passed here only labels lookup errors; the adapter itself is the plain Long
   * adapter.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      kotlin.collections.emptySet(), "expires")
}
