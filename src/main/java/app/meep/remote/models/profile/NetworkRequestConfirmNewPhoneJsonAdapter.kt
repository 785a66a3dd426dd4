/*
 * Reads and writes NetworkRequestConfirmNewPhone as a JSON object with the required string keys
 * "code" and "token". fromJson keeps the last value for a repeated key, skips unknown keys, and
 * checks for absent keys only after the object ends. toJson emits both keys in a fixed order.
 */
package app.meep.remote.models.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class NetworkRequestConfirmNewPhoneJsonAdapter(
  moshi: Moshi,
):
  JsonAdapter<NetworkRequestConfirmNewPhone>() {
  /**
   * selectName returns 0 for "code" and 1 for "token", and that matches the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  override fun fromJson(reader: JsonReader): NetworkRequestConfirmNewPhone {
    var code: String? = null
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      @Suppress("LiftReturnOrAssignment")
      when (reader.selectName(options)) {
        0 -> code = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("code", "code", reader)
        1 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without "token", such as {"code":"1234"}, is read fully and then fails here with
    // missingProperty.
    return NetworkRequestConfirmNewPhone(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        token = token ?: throw Util.missingProperty("token", "token", reader)
    )
  }

  /**
   * A null value throws instead of writing JSON null; callers that need null must use the nullSafe
   * wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: NetworkRequestConfirmNewPhone?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }

  /**
   * The capacity is 21 + 29 + 1 = 51, the exact length of the result.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("NetworkRequestConfirmNewPhone").append(')') }
}
