/*
 * Reads and writes NetworkLinePattern as a JSON object. Each key is looked up in a fixed name
 * table, and its value goes to a typed sub-adapter obtained once from the Moshi instance. fromJson
 * collects the eight fields into local variables in any key order and skips unknown keys. It
 * checks required fields only after the object closes. toJson writes every field in one fixed
 * order.
 */
package app.meep.data.sourcesImpl.remote.models.stop

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class NetworkLinePatternJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkLinePattern>() {
  /**
   * Key order here fixes the indices that selectName returns in fromJson, so reordering these
   * names requires renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id", "desc", "routeId", "shortName", "longName", "stops", "trips", "polyline")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "desc")

  /**
   * Stops may be absent or null, while trips, read by the next adapter, must be present and
   * non-null.
   */
  private val nullableListOfNetworkStopAdapter:
      JsonAdapter<List<NetworkStop>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      NetworkStop::class.java), emptySet(), "stops")

  private val listOfNetworkLinePatternTripAdapter:
      JsonAdapter<List<NetworkLinePatternTrip>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      NetworkLinePatternTrip::class.java), emptySet(), "trips")

  private val nullableNetworkPolylineAdapter: JsonAdapter<NetworkPolyline?> =
      moshi.adapter(NetworkPolyline::class.java, emptySet(), "polyline")

  public override fun fromJson(reader: JsonReader): NetworkLinePattern {
    var id: String? = null
    var desc: String? = null
    var routeId: String? = null
    var shortName: String? = null
    var longName: String? = null
    var stops: List<NetworkStop>? = null
    var trips: List<NetworkLinePatternTrip>? = null
    var polyline: NetworkPolyline? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the index of the matched key, or -1 for a key outside the table; a
      // repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        // An explicit null for a required field fails right away with unexpectedNull, whereas
        // optional fields like desc just keep null.
        0 ->
            id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)

        1 ->
            desc = nullableStringAdapter.fromJson(reader)

        2 ->
            routeId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("routeId", "routeId",
                reader)

        3 ->
            shortName = nullableStringAdapter.fromJson(reader)

        4 ->
            longName = nullableStringAdapter.fromJson(reader)

        5 ->
            stops = nullableListOfNetworkStopAdapter.fromJson(reader)

        6 ->
            trips = listOfNetworkLinePatternTripAdapter.fromJson(reader) ?: throw unexpectedNull("trips",
                "trips", reader)

        7 ->
            polyline = nullableNetworkPolylineAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields still null here were never in the input, so construction fails with
    // missingProperty; for example {"id":"p1","trips":[]} passes id and trips but throws for
    // routeId.
    return NetworkLinePattern(
        id = id ?: throw missingProperty("id", "id", reader),
        desc = desc,
        routeId = routeId ?: throw missingProperty("routeId", "routeId", reader),
        shortName = shortName,
        longName = longName,
        stops = stops,
        trips = trips ?: throw missingProperty("trips", "trips", reader),
        polyline = polyline
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkLinePattern?) {
    // Writing null is rejected here, so this adapter alone cannot emit a JSON null for the whole
    // object.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("desc")
    nullableStringAdapter.toJson(writer, value_.desc)
    writer.name("routeId")
    stringAdapter.toJson(writer, value_.routeId)
    writer.name("shortName")
    nullableStringAdapter.toJson(writer, value_.shortName)
    writer.name("longName")
    nullableStringAdapter.toJson(writer, value_.longName)
    writer.name("stops")
    nullableListOfNetworkStopAdapter.toJson(writer, value_.stops)
    writer.name("trips")
    listOfNetworkLinePatternTripAdapter.toJson(writer, value_.trips)
    writer.name("polyline")
    nullableNetworkPolylineAdapter.toJson(writer, value_.polyline)
    writer.endObject()
  }

  /**
   * Returns a fixed label naming the target type; buildString presizes its buffer to 40
   * characters.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("NetworkLinePattern").append(')')
    }
}
