/*
 * Converts NetworkArcGISAttributes to and from a JSON object with one string key, longLabel, using
 * a Moshi string adapter. fromJson scans the keys, skips unknown ones and fails if longLabel is
 * null or absent, and toJson writes the same single key back.
 */
package app.meep.data.sourcesImpl.remote.models.places

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkArcGISAttributesJsonAdapter(
    moshi: Moshi,
    ) : JsonAdapter<NetworkArcGISAttributes>() {

  /**
   * Index 0 in fromJson refers to longLabel, so the order here must match the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("longLabel")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "longLabel")

  override fun toString(): String = "GeneratedJsonAdapter(NetworkArcGISAttributes)"

  override fun fromJson(reader: JsonReader): NetworkArcGISAttributes {
    reader.beginObject()

    var longLabel: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> longLabel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longLabel", "longLabel", reader)
                -1 -> {
          // selectName leaves an unmatched name unconsumed, so the name is skipped before its
          // value: {"score":90,"longLabel":"A"} ignores score.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return NetworkArcGISAttributes(
        longLabel = longLabel ?: throw Util.missingProperty("longLabel", "longLabel", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkArcGISAttributes?) {
    if (value_ == null) {
      throw NullPointerException(
          "value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("longLabel")
    stringAdapter.toJson(writer, value_.longLabel)
    writer.endObject()
  }
}
