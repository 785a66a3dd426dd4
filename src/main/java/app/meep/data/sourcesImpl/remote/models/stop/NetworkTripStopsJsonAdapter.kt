/*
 * Converts one trip-stops JSON object to and from NetworkTripStops with Moshi's streaming API. The
 * stops array goes to a list adapter obtained from the given Moshi. fromJson reads the two known
 * keys in any order and skips all others. It requires a non-null id but lets stops be null or
 * absent. toJson writes id, then stops.
 */
package app.meep.data.sourcesImpl.remote.models.stop

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class NetworkTripStopsJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkTripStops>() {
    /**
     * Index 0 is id and 1 is stops, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "stops")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Each element is read by whatever adapter Moshi supplies for NetworkStop. A JSON null for the
     * whole array leaves stops null.
     */
    private val nullableListOfNetworkStopAdapter: JsonAdapter<List<NetworkStop>?> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, NetworkStop::class.java), emptySet(), "stops")

    /**
     * Capacity 38 is exactly the length of the label.
     */
    override fun toString(): String {
        return buildString(38) { append("GeneratedJsonAdapter(NetworkTripStops)") }
    }

    override fun fromJson(reader: JsonReader): NetworkTripStops {
        reader.beginObject()
        var id: String? = null
        var stops: List<NetworkStop>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                // No null check: a null value, an absent key and an empty array are each kept as
                // read.
                1 -> stops = nullableListOfNetworkStopAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Only a missing id reaches here, since an explicit null id has already thrown inside the
        // loop. Example: {"stops":[]} ends here with a missingProperty error for id.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        return NetworkTripStops(id, stops)
    }

    override fun toJson(writer: JsonWriter, value_: NetworkTripStops?) {
        if (value_ == null) {
            // A null NetworkTripStops itself is refused, but a null stops list is passed on to its
            // adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("stops")
        nullableListOfNetworkStopAdapter.toJson(writer, value_.stops)
        writer.endObject()
    }
}
