/*
 * Converts NetworkTripPlanPlace to and from JSON with Moshi. The constructor gets one delegate
 * adapter per distinct field type from the given Moshi instance. Both directions pass every field
 * through those delegates: reading matches each key against a fixed name table, and writing emits
 * all seven keys in a fixed order.
 */
package app.meep.data.sourcesImpl.remote.models.tripplan

import app.meep.data.sourcesImpl.remote.models.parking.NetworkItineraryLegResource
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkTripPlanPlaceJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkTripPlanPlace>() {

    /**
     * A name's position in this list is the index selectName returns, so the when branches in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "lat",
        "lon",
        "name",
        "stopIndex",
        "number",
        "resource",
        "code"
    )

    /**
     * Shared by lat and lon. The last argument only names the property in Moshi's error if no
     * adapter can be found.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "lat"
    )

    /**
     * The same instance serves name, number and code.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "stopIndex"
    )

    private val nullableNetworkItineraryLegResourceAdapter: JsonAdapter<NetworkItineraryLegResource?> =
        moshi.adapter(
            NetworkItineraryLegResource::class.java,
            emptySet(),
            "resource"
        )


    /**
     * Every local starts null, so a key that never appears leaves its property null, and a
     * repeated key keeps its last value. Example: {"lat":1.5,"extra":3,"name":"X"} gives lat 1.5
     * and name X, skips extra, and leaves the other five null.
     */
    override fun fromJson(reader: JsonReader): NetworkTripPlanPlace {
        var lat: Double? = null
        var lon: Double? = null
        var name: String? = null
        var stopIndex: Int? = null
        var number: String? = null
        var resource: NetworkItineraryLegResource? = null
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> lat = this.nullableDoubleAdapter.fromJson(reader)
                1 -> lon = this.nullableDoubleAdapter.fromJson(reader)
                2 -> name = this.nullableStringAdapter.fromJson(reader)
                3 -> stopIndex = this.nullableIntAdapter.fromJson(reader)
                4 -> number = this.nullableStringAdapter.fromJson(reader)
                5 -> resource = this.nullableNetworkItineraryLegResourceAdapter.fromJson(reader)
                6 -> code = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unmatched name is left unread, so both the name and its value must be
                    // consumed before the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return NetworkTripPlanPlace(
            lat,
            lon,
            name,
            stopIndex,
            number,
            resource,
            code,
        )
    }

    /**
     * Null input throws; callers who must write null wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: NetworkTripPlanPlace?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Every key is written even when its value is null; whether such a pair shows up
            // depends on the writer's serializeNulls setting.
            writer.beginObject()
            writer.name("lat")
            this.nullableDoubleAdapter.toJson(writer, value_.lat)
            writer.name("lon")
            this.nullableDoubleAdapter.toJson(writer, value_.lon)
            writer.name("name")
            this.nullableStringAdapter.toJson(writer, value_.name)
            writer.name("stopIndex")
            this.nullableIntAdapter.toJson(writer, value_.stopIndex)
            writer.name("number")
            this.nullableStringAdapter.toJson(writer, value_.number)
            writer.name("resource")
            this.nullableNetworkItineraryLegResourceAdapter.toJson(writer, value_.resource)
            writer.name("code")
            this.nullableStringAdapter.toJson(writer, value_.code)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NetworkTripPlanPlace)"
    }
}
