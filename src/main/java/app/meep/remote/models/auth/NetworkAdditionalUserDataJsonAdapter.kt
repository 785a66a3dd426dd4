/*
 * Maps NetworkAdditionalUserData to and from a JSON object with the string fields "key" and
 * "value". A single String adapter from Moshi handles both values. Parsing accepts any key order
 * and skips unknown keys, but it rejects nulls and needs both fields before it builds the object.
 * Writing always emits key before value.
 */
package app.meep.remote.models.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class NetworkAdditionalUserDataJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkAdditionalUserData>() {
  override fun fromJson(reader: JsonReader): NetworkAdditionalUserData {
    reader.beginObject()
    var key: String? = null
    // The local value_ holds the "value" field until the object is built after the loop.
    var value_: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          key = stringAdapter.fromJson(reader) ?: throw unexpectedNull("key", "key", reader)
        }
        1 -> {
          // A JSON null for "value" throws here; a missing "value" key fails later in
          // missingProperty.
          value_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("value__", "value", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkAdditionalUserData(
        key = key ?: throw missingProperty("key", "key", reader),
        value = value_ ?: throw missingProperty("value__", "value", reader)
    )
  }

  /**
   * A null value_ throws instead of writing JSON null; wrapping the adapter with nullSafe() makes
   * null write as null.
   */
  override fun toJson(writer: JsonWriter, value_: NetworkAdditionalUserData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  /**
   * Capacity 47 is the exact length: 21 for "GeneratedJsonAdapter(", 25 for the class name, 1 for
   * ")".
   */
  override fun toString(): String = buildString(47) {
    append("GeneratedJsonAdapter(").append("NetworkAdditionalUserData")
    append(')')
  }

  private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      kotlin.collections.emptySet(), "key")
}
