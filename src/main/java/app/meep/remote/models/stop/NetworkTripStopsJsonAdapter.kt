/*
 * Reads and writes NetworkTripStops as a JSON object with an "id" string and an optional "stops"
 * array. Moshi supplies a String adapter and a List<NetworkStop> adapter, and both directions
 * route each field through them. fromJson skips unknown keys and requires "id" to be present and
 * non-null, while "stops" may be missing or null.
 */
package app.meep.remote.models.stop

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class NetworkTripStopsJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkTripStops>() {
    /**
     * The indices 0 for "id" and 1 for "stops" are the values selectName returns and must match
     * the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "stops")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableListOfNetworkStopAdapter: JsonAdapter<List<NetworkStop>?> = moshi.adapter(Types.newParameterizedType(List::class.java, NetworkStop::class.java), emptySet(), "stops")

    override fun fromJson(reader: JsonReader): NetworkTripStops {
        reader.beginObject()
        var id: String? = null
        var stops: List<NetworkStop>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognised key and all of its value are consumed, so extra fields in
                    // the payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    // Null or absent both leave stops as null, and the result is never replaced
                    // with an empty list.
                    stops = nullableListOfNetworkStopAdapter.fromJson(reader)
                }
            }
        }

        reader.endObject()

        // An "id" that never appeared makes Util.missingProperty throw; an explicit null was
        // already rejected inside the loop.
        return NetworkTripStops(
            id ?: throw Util.missingProperty("id", "id", reader),
            stops
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkTripStops?) {
        // Writing requires a non-null value; nullable values must be wrapped with nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("stops")
        nullableListOfNetworkStopAdapter.toJson(writer, value.stops)
        writer.endObject()
    }

    override fun toString(): String {
        // The 38-character capacity is exactly 21 for the prefix, 16 for "NetworkTripStops" and 1
        // for the closing parenthesis.
        return buildString(38) {
            append("GeneratedJsonAdapter(")
            append("NetworkTripStops")
            append(')')
        }
    }
}
