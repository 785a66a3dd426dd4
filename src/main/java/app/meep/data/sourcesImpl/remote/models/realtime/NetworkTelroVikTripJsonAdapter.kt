/*
 * Converts between JSON objects and NetworkTelroVikTrip values with Moshi, using one nullable
 * string adapter for all five keys. fromJson fills locals as matching keys appear and builds the
 * trip after endObject. No field is required, so a missing key gives null rather than an error.
 * toJson writes the five keys in the same order as options.
 */
package app.meep.data.sourcesImpl.remote.models.realtime

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkTelroVikTripJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkTelroVikTrip>() {

  /**
   * selectName returns an index into this list, and the when branches in fromJson are numbered by
   * it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tripId", "routeId", "routeShortName", "routeColor", "routeTextColor")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "tripId")

  override fun toString(): String = "GeneratedJsonAdapter(${"NetworkTelroVikTrip"})"

  override fun fromJson(reader: JsonReader): NetworkTelroVikTrip {
    var tripId: String? = null
    var routeId: String? = null
    var routeShortName: String? = null
    var routeColor: String? = null
    var routeTextColor: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"tripId":"a","foo":1}, foo matches nothing, takes the -1 branch and is skipped,
      // giving a trip with tripId a and the other four fields null. A repeated key keeps its last
      // value.
      when (reader.selectName(options)) {
        0 -> {
          tripId = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          routeId = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          routeShortName = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          routeColor = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          routeTextColor = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkTelroVikTrip(
        tripId = tripId,
        routeId = routeId,
        routeShortName = routeShortName,
        routeColor = routeColor,
        routeTextColor = routeTextColor
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkTelroVikTrip?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Each name is written even when its value is null, and with Moshi's default writer settings
    // the null pair is then dropped.
    writer.name("tripId")
    nullableStringAdapter.toJson(writer, value_.tripId)
    writer.name("routeId")
    nullableStringAdapter.toJson(writer, value_.routeId)
    writer.name("routeShortName")
    nullableStringAdapter.toJson(writer, value_.routeShortName)
    writer.name("routeColor")
    nullableStringAdapter.toJson(writer, value_.routeColor)
    writer.name("routeTextColor")
    nullableStringAdapter.toJson(writer, value_.routeTextColor)
    writer.endObject()
  }
}
