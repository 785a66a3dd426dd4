/*
 * Converts NetworkItineraryGamification to and from JSON with Moshi. Both properties are required:
 * fromJson fails on an explicit null as it reads a value and on a missing key once the object
 * closes. toJson writes both keys in order.
 */
package app.meep.data.sourcesImpl.remote.models.tripplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class NetworkItineraryGamificationJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkItineraryGamification>() {
  private val options: JsonReader.Options = JsonReader.Options.of("service", "score")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "service")

  /**
   * The float adapter reads a double and narrows it; a value too large for Float, such as 1e40,
   * becomes infinite and is refused unless the reader is lenient.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType!!, emptySet(), "score")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("NetworkItineraryGamification").append(')') }

  override fun fromJson(reader: JsonReader): NetworkItineraryGamification {
    // Kept nullable so a missing key can be told apart from one that was read.
    var service: String? = null
    var score: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for service throws at once, naming the property and the reader's path.
        0 -> service = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("service", "service", reader)
        1 -> score = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score", "score", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkItineraryGamification(
      service = service ?: throw Util.missingProperty("service", "service", reader),
      score = score ?: throw Util.missingProperty("score", "score", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: NetworkItineraryGamification?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("service")
    stringAdapter.toJson(writer, value.service)
    writer.name("score")
    floatAdapter.toJson(writer, value.score)
    writer.endObject()
  }
}
