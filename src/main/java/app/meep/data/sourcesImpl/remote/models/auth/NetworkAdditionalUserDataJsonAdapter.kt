/*
 * Reads and writes NetworkAdditionalUserData as a JSON object of two required strings, sharing one
 * String adapter for both fields. fromJson fills nullable locals while scanning keys and skips
 * unknown ones, then throws if either key is absent. toJson always writes key and then value.
 */
package app.meep.data.sourcesImpl.remote.models.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class NetworkAdditionalUserDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkAdditionalUserData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  override fun toString(): String = "GeneratedJsonAdapter(NetworkAdditionalUserData)"

  override fun fromJson(reader: JsonReader): NetworkAdditionalUserData {
    var key: String? = null
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index in options, or -1 for an unlisted name. For example,
      // {"key":"a","extra":1,"value":"b"} sets key, skips extra and then sets value.
      when (reader.selectName(options)) {
        0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
        1 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Duplicate keys are not rejected, because a later occurrence overwrites the earlier one
    // before these checks run.
    if (key == null) {
      throw Util.missingProperty("key", "key", reader)
    }
    if (value_ == null) {
      throw Util.missingProperty("value__", "value", reader)
    }
    return NetworkAdditionalUserData(
        key = key,
        value = value_
    )
  }

  override fun toJson(writer: JsonWriter, value: NetworkAdditionalUserData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value.key)
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.endObject()
  }
}
