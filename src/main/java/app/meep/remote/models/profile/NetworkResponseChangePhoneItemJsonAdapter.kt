/*
 * Maps NetworkResponseChangePhoneItem to and from a JSON object with the required string keys
 * "field" and "message". Unknown keys are skipped, and a repeated key keeps its last value. A
 * missing or null key raises an error after reading.
 */
package app.meep.remote.models.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class NetworkResponseChangePhoneItemJsonAdapter(
  moshi: Moshi,
):
  JsonAdapter<NetworkResponseChangePhoneItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("field", "message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "field")

  override fun fromJson(reader: JsonReader): NetworkResponseChangePhoneItem {
    var field: String? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      @Suppress("LiftReturnOrAssignment")
      when (reader.selectName(options)) {
        // The error reports the property as "field_" while the JSON name stays "field", so
        // messages differ from the key in the payload.
        0 ->
          field = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("field_", "field",
              reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("message", "message", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both checks run only after endObject; {"field":"token"} with no "message" fails here, not
    // inside the loop.
    return NetworkResponseChangePhoneItem(
        field = field ?: throw Util.missingProperty("field_", "field", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  /**
   * toJson always writes "field" before "message", whatever order the input had.
   */
  override fun toJson(writer: JsonWriter, value_: NetworkResponseChangePhoneItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("field")
    stringAdapter.toJson(writer, value_.field)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  /**
   * The capacity is 21 + 30 + 1 = 52 characters.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("NetworkResponseChangePhoneItem").append(')') }
}
