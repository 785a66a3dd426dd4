/*
 * Converts a NetworkSignUpError to and from a JSON object with string keys message and field.
 * Reading stores the values as keys arrive, skips keys it does not know, and builds the error only
 * after the object closes. Writing emits message and then field through one string adapter.
 */
package app.meep.remote.models.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class NetworkSignUpErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkSignUpError>() {

  /**
   * Index 0 maps to message and 1 to field in the when below; any other key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "field")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

  override fun fromJson(reader: JsonReader): NetworkSignUpError {
    var _message: String? = null
    var _field: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> _message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
        // An explicit null throws immediately, while a duplicate key simply replaces the earlier
        // value.
        1 -> _field = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("field_", "field", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Both keys are required, so a body holding only message fails here on field.
    return NetworkSignUpError(
      message = _message ?: throw Util.missingProperty("message", "message", reader),
      field = _field ?: throw Util.missingProperty("field_", "field", reader),
    )
  }

  override fun toJson(
    writer: JsonWriter,
    value_: NetworkSignUpError?
  ) {
    // Nulls are rejected here, so a nullable value must go through nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("field")
    stringAdapter.toJson(writer, value_.field)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(NetworkSignUpError)"
  }
}
