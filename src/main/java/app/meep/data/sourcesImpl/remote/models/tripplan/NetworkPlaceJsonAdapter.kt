/*
 * Reads and writes NetworkPlace as a JSON object with five optional keys: lat, lon, name, number
 * and level. Reading matches keys against the option table, skips unknown ones together with their
 * values, and stores whatever each delegate returns. Explicit nulls are accepted, and a repeated
 * key keeps its last value. Writing emits all five keys in fixed order, leaving null handling to
 * the delegates and the writer.
 */
package app.meep.data.sourcesImpl.remote.models.tripplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkPlaceJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkPlace>() {

  private val options: JsonReader.Options = JsonReader.Options.of(
      "lat", "lon", "name", "number",
      "level"
  )

  /**
   * Shared by lat and lon.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType,
      emptySet(), "lat")

  /**
   * Shared by name and number.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "name")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
      "level")

  override fun toString(): String {
    return "GeneratedJsonAdapter(NetworkPlace)"
  }

  override fun fromJson(reader: JsonReader): NetworkPlace? {
    reader.beginObject()
    var lat: Double? = null
    var lon: Double? = null
    var name: String? = null
    var number: String? = null
    var level: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> lat = nullableDoubleAdapter.fromJson(reader)
        1 -> lon = nullableDoubleAdapter.fromJson(reader)
        2 -> name = nullableStringAdapter.fromJson(reader)
        3 -> number = nullableStringAdapter.fromJson(reader)
        4 -> level = nullableIntAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // No property is required, so an empty object {} yields a place whose five fields are all
    // null, and this path never throws.
    return NetworkPlace(lat, lon, name, number, level)
  }

  override fun toJson(writer: JsonWriter, value_: NetworkPlace?) {
    // Whole-value null is rejected here, so nullable places need a nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lat")
    nullableDoubleAdapter.toJson(writer, value_.lat)
    writer.name("lon")
    nullableDoubleAdapter.toJson(writer, value_.lon)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("number")
    nullableStringAdapter.toJson(writer, value_.number)
    writer.name("level")
    nullableIntAdapter.toJson(writer, value_.level)
    writer.endObject()
  }
}
