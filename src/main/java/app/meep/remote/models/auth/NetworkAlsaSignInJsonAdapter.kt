/*
 * Serializes NetworkAlsaSignIn as a JSON object with user, password and operationType, all strings
 * handled by one String adapter from Moshi. fromJson gathers the fields into nullable locals while
 * it loops over keys in any order, then builds the object, and fails if any field is missing or
 * null. toJson writes the same three keys in a fixed order.
 */
package app.meep.remote.models.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class NetworkAlsaSignInJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkAlsaSignIn>() {
  override fun fromJson(reader: JsonReader): NetworkAlsaSignIn {
    reader.beginObject()
    var user: String? = null
    var password: String? = null
    // Holds the operationType field; the local is named type, and branch 2 fills it.
    var type: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          user = stringAdapter.fromJson(reader) ?: throw unexpectedNull("user", "user", reader)
        }
        1 -> {
          password = stringAdapter.fromJson(reader) ?: throw unexpectedNull("password", "password",
              reader)
        }
        2 -> {
          type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("operationType",
              "operationType", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Dropping the unknown key and its whole value, nested objects included, keeps the
          // reader on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each of the three fields is checked in turn; the first one never seen throws
    // missingProperty, naming its property and JSON key.
    return NetworkAlsaSignIn(
        user = user ?: throw missingProperty("user", "user", reader),
        password = password ?: throw missingProperty("password", "password", reader),
        operationType = type ?: throw missingProperty("operationType", "operationType", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkAlsaSignIn?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user")
    stringAdapter.toJson(writer, value_.user)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.name("operationType")
    stringAdapter.toJson(writer, value_.operationType)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("NetworkAlsaSignIn")
    append(')')
  }

  /**
   * Options encodes the names once, so selectName can match keys without building strings for each
   * read.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user", "password",
      "operationType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      kotlin.collections.emptySet(), "user")
}
