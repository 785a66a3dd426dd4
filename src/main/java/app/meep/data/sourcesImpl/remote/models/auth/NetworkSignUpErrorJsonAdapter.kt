/*
 * Reads and writes NetworkSignUpError as a JSON object with the keys message and field. fromJson
 * matches keys by their position in options, keeps the last value for a repeated key, skips
 * unknown keys, and throws if either key is missing or null.
 */
package app.meep.data.sourcesImpl.remote.models.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NetworkSignUpErrorJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkSignUpError>() {
  /**
   * The index order here fixes the when branches in fromJson, with 0 for message and 1 for field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "field")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "message")

  override fun fromJson(reader: JsonReader): NetworkSignUpError {
    var message: String? = null
    var field_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
        1 -> field_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("field_", "field", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Presence is checked only after endObject, so an object without field throws a
    // missing-property error naming field_ and field.
    reader.endObject()
    return NetworkSignUpError(
        message = message ?: throw Util.missingProperty("message", "message", reader),
        field = field_ ?: throw Util.missingProperty("field_", "field", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkSignUpError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are always written, in the fixed order message then field.
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("field")
    stringAdapter.toJson(writer, value_.field)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("NetworkSignUpError").append(')') }
}
