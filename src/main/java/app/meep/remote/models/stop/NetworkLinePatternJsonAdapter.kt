/*
 * Reads and writes NetworkLinePattern JSON by hand with Moshi. fromJson walks the object's keys,
 * matches each one against the options table by index, and hands its value to the adapter built
 * for that field's type; unknown keys are skipped. Required fields (id, desc, routeId, trips)
 * throw on an explicit null while reading, and throw again after the loop if the key never
 * appeared. Nullable fields simply keep null. toJson writes all eight keys in a fixed order.
 */
package app.meep.remote.models.stop

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NetworkLinePatternJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkLinePattern>() {
    /**
     * The position of each name here is the case number that fromJson switches on, so reordering
     * this list breaks the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "desc", "routeId",
        "shortName", "longName", "stops", "trips", "polyline")

    /**
     * One adapter serves id, desc and routeId, which are all non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "shortName")

    private val nullableListOfNetworkStopAdapter:
            JsonAdapter<List<NetworkStop>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NetworkStop::class.java),
            emptySet(), "stops")

    private val listOfNetworkLinePatternTripAdapter:
            JsonAdapter<List<NetworkLinePatternTrip>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            NetworkLinePatternTrip::class.java), emptySet(), "trips")

    private val nullableNetworkPolylineAdapter: JsonAdapter<NetworkPolyline?> =
        moshi.adapter(NetworkPolyline::class.java, emptySet(), "polyline")

    override fun toString(): String = "GeneratedJsonAdapter(NetworkLinePattern)"

    /**
     * Every field starts as null, so a null after the loop means the key never appeared; an
     * explicit JSON null is handled inside each case instead.
     */
    override fun fromJson(reader: JsonReader): NetworkLinePattern {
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
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is consumed together with its value, so extra fields from the
                    // server are ignored instead of causing a failure.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for a required field fails at once, naming the field.
                    id = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    desc = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("desc", "desc", reader)
                }
                2 -> {
                    routeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("routeId",
                            "routeId", reader)
                }
                3 -> {
                    shortName = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    longName = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    // A null or absent stops list stays null here; the conversion later turns it
                    // into an empty list.
                    stops = nullableListOfNetworkStopAdapter.fromJson(reader)
                }
                6 -> {
                    trips = listOfNetworkLinePatternTripAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("trips", "trips", reader)
                }
                7 -> {
                    polyline = nullableNetworkPolylineAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Any required field still null here was missing from the object. For example, JSON
        // without a trips key throws a missing-property error even when every other key is
        // present.
        return NetworkLinePattern(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            desc = desc ?: throw Util.missingProperty("desc", "desc", reader),
            routeId = routeId ?: throw Util.missingProperty("routeId", "routeId", reader),
            shortName = shortName,
            longName = longName,
            stops = stops,
            trips = trips ?: throw Util.missingProperty("trips", "trips", reader),
            polyline = polyline,
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkLinePattern?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("desc")
        stringAdapter.toJson(writer, value_.desc)
        writer.name("routeId")
        stringAdapter.toJson(writer, value_.routeId)
        writer.name("shortName")
        // Null shortName, longName, stops and polyline values are still passed to their adapters;
        // whether the key then appears depends on the writer's serializeNulls setting.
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
}
