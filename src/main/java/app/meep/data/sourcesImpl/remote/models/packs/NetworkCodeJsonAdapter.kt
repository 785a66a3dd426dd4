/*
 * Converts NetworkCode to and from JSON objects by key name. fromJson reads keys in any order into
 * local nullable holders, then builds the object, failing if description or promotionalCode is
 * absent or null; toJson writes all three keys in fixed order. The per-type adapters are obtained
 * once from the Moshi instance at construction and reused for every call.
 */
package app.meep.data.sourcesImpl.remote.models.packs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class NetworkCodeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkCode>() {
  /**
   * selectName returns the index of a key in this list, so the order here must match the when
   * branches in fromJson: 0 description, 1 promotionalCode, 2 marketUri.
   */
  private val options: Options = Options.of("description", "promotionalCode", "marketUri")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "description")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "promotionalCode")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "marketUri")

  /**
   * Capacity 33 is the exact text length: 21 characters for the prefix, 11 for the type name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("NetworkCode").append(')') }

  override fun fromJson(reader: JsonReader): NetworkCode {
    var description: String? = null
    var promotionalCode: Int? = null
    var marketUri: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key seen twice keeps its last value, and an explicit null for marketUri clears any
      // earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
              "description", reader)
        }
        1 -> {
          promotionalCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promotionalCode",
              "promotionalCode", reader)
        }
        2 -> marketUri = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return NetworkCode(
        description = description ?: throw Util.missingProperty("description", "description", reader),
        promotionalCode = promotionalCode ?: throw Util.missingProperty("promotionalCode",
            "promotionalCode", reader),
        marketUri = marketUri
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkCode?) {
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("promotionalCode")
    intAdapter.toJson(writer, value_.promotionalCode)
    writer.name("marketUri")
    nullableStringAdapter.toJson(writer, value_.marketUri)
    writer.endObject()
  }
}
