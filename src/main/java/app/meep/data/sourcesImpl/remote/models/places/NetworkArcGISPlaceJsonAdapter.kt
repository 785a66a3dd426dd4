/*
 * Maps NetworkArcGISPlace to and from a JSON object with text, magicKey and isCollection keys. One
 * string adapter reads both string fields and a primitive boolean adapter reads the flag, and both
 * adapters come from Moshi at construction. fromJson loops over the keys in any order and skips
 * unknown ones. It throws on a null value, or, once the object closes, if any of the three keys is
 * absent. toJson writes the keys in declared order.
 */
package app.meep.data.sourcesImpl.remote.models.places

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkArcGISPlaceJsonAdapter(
  moshi: Moshi,
  ) : JsonAdapter<NetworkArcGISPlace>() {

  /**
   * Indices 0, 1 and 2 map to text, magicKey and isCollection in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "magicKey",
      "isCollection")

  /**
   * Shared by text and magicKey, although it is requested under the name text.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "text")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isCollection")

  override fun toString(): String = "GeneratedJsonAdapter(NetworkArcGISPlace)"

  override fun fromJson(reader: JsonReader): NetworkArcGISPlace {
    reader.beginObject()

    var text: String? = null
    var magicKey: String? = null
    var isCollection: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        1 -> magicKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("magicKey", "magicKey", reader)
        2 -> isCollection = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCollection", "isCollection",
          reader)
                -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // {"text":"Main St","magicKey":"k","isCollection":false} builds a place. Dropping isCollection
    // throws instead of defaulting to false.
    return NetworkArcGISPlace(
        text = text ?: throw Util.missingProperty("text", "text", reader),
        magicKey =
        magicKey ?: throw Util.missingProperty("magicKey", "magicKey",
          reader),
        isCollection =
        isCollection ?: throw Util.missingProperty("isCollection",
          "isCollection", reader),)
  }

  override fun toJson(writer: JsonWriter, value_: NetworkArcGISPlace?) {
    if (value_ == null) {
      throw NullPointerException(
          "value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("magicKey")
    stringAdapter.toJson(writer, value_.magicKey)
    writer.name("isCollection")
    booleanAdapter.toJson(writer, value_.isCollection)
    writer.endObject()
  }
}
