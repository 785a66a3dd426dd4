/*
 * Converts the JSON object for a vehicle's trip to and from NetworkTelroVikTrip, matching the five
 * known keys by their position in options and sharing one nullable String adapter for all of them.
 * Reading never fails on absent keys, and writing emits the keys in a fixed order.
 */
package app.meep.remote.models.realtime

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes NetworkTelroVikTrip; all five fields are nullable, so a missing key and an
 * explicit JSON null both give null.
 */
class NetworkTelroVikTripJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkTelroVikTrip>() {
    /**
     * The index order here is the contract for the when branches in fromJson: tripId is 0 and
     * routeTextColor is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("tripId", "routeId", "routeShortName", "routeColor", "routeTextColor")
    /**
     * The "tripId" argument is only the field name Moshi attaches to this adapter, yet the same
     * adapter is reused for every field.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "tripId")

    override fun toString(): String {
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("NetworkTelroVikTrip").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): NetworkTelroVikTrip {
        var tripId: String? = null
        var routeId: String? = null
        var routeShortName: String? = null
        var routeColor: String? = null
        var routeTextColor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options; a key repeated in the input
            // overwrites the earlier value, so the last one wins.
            when (reader.selectName(options)) {
                0 -> tripId = nullableStringAdapter.fromJson(reader)
                1 -> routeId = nullableStringAdapter.fromJson(reader)
                2 -> routeShortName = nullableStringAdapter.fromJson(reader)
                3 -> routeColor = nullableStringAdapter.fromJson(reader)
                4 -> routeTextColor = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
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
        // Whether a null field below still produces its key depends on the writer's serializeNulls
        // setting.
        writer.beginObject()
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
