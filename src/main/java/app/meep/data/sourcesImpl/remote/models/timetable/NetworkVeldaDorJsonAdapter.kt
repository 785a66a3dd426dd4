/*
 * Converts NetworkVeldaDor to and from JSON through Moshi. One list adapter, built once in the
 * constructor, serves all three direction keys because they share the same element type. fromJson
 * reads keys in any order and skips unrecognised ones. It leaves any missing direction as null, so
 * no property is required. toJson always emits the three names in INBOUND, OUTBOUND, UNKNOWN
 * order.
 */
package app.meep.data.sourcesImpl.remote.models.timetable

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class NetworkVeldaDorJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkVeldaDor>() {
  /**
   * Positions 0, 1 and 2 map to inbound, outbound and unknown in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("INBOUND", "OUTBOUND", "UNKNOWN")

  private val nullableListOfNetworkPatternTimetableAdapter:
      JsonAdapter<List<NetworkPatternTimetable>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NetworkPatternTimetable::class.java),
      emptySet(), "inbound")

  /**
   * The capacity only presizes the builder; the resulting text is fixed.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("NetworkVeldaDor").append(')') }

  public override fun fromJson(reader: JsonReader): NetworkVeldaDor {
    var inbound: List<NetworkPatternTimetable>? = null
    var outbound: List<NetworkPatternTimetable>? = null
    var unknown: List<NetworkPatternTimetable>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null passes through as a null list, which toVeldaDorInfo later treats as empty.
        0 -> inbound = nullableListOfNetworkPatternTimetableAdapter.fromJson(reader)
        1 -> outbound = nullableListOfNetworkPatternTimetableAdapter.fromJson(reader)
        2 -> unknown = nullableListOfNetworkPatternTimetableAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkVeldaDor(
        inbound = inbound,
        outbound = outbound,
        unknown = unknown
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkVeldaDor?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("INBOUND")
    nullableListOfNetworkPatternTimetableAdapter.toJson(writer, value_.inbound)
    writer.name("OUTBOUND")
    nullableListOfNetworkPatternTimetableAdapter.toJson(writer, value_.outbound)
    writer.name("UNKNOWN")
    nullableListOfNetworkPatternTimetableAdapter.toJson(writer, value_.unknown)
    writer.endObject()
  }
}
