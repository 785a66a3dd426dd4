/*
 * Converts NetworkArcGISLocation to and from a JSON object with numeric x and y keys, sharing one
 * primitive double adapter for both. fromJson takes the keys in any order, skips any others and
 * requires both. toJson writes x before y.
 */
package app.meep.data.sourcesImpl.remote.models.places

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkArcGISLocationJsonAdapter(
  moshi: Moshi,
  ) : JsonAdapter<NetworkArcGISLocation>() {

  private val options: JsonReader.Options = JsonReader.Options.of("x", "y")

  /**
   * The primitive double type is requested, and this same instance reads and writes y as well as
   * x.
   */
  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "x")

  override fun toString(): String = "GeneratedJsonAdapter(NetworkArcGISLocation)"

  override fun fromJson(reader: JsonReader): NetworkArcGISLocation {
    reader.beginObject()

    var x: Double? = null
    var y: Double? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> x = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("x", "x", reader)
        1 -> y = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("y", "y", reader)
                -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Both keys must be present: {"x":1.5,"y":2.0,"z":0} yields (1.5, 2.0), while {"x":1.5} throws
    // missingProperty for y.
    return NetworkArcGISLocation(
        x = x ?: throw Util.missingProperty("x", "x", reader),
        y =
        y ?: throw Util.missingProperty("y", "y",
          reader),)
  }

  override fun toJson(writer: JsonWriter, value_: NetworkArcGISLocation?) {
    if (value_ == null) {
      throw NullPointerException(
          "value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("x")
    doubleAdapter.toJson(writer, value_.x)
    writer.name("y")
    doubleAdapter.toJson(writer, value_.y)
    writer.endObject()
  }
}
