/*
 * Converts NetworkTripPlanPlace to and from JSON. fromJson matches keys against a seven-name
 * Options table, hands each one to a nullable adapter for its type and skips unknown keys. Every
 * property is optional, so a missing key and an explicit null both leave the field null and
 * nothing throws. toJson writes all seven keys in the same order and emits null for absent values,
 * so its output always carries the full key set.
 */
package app.meep.remote.models.tripplan

import app.meep.remote.models.parking.NetworkItineraryLegResource
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkTripPlanPlaceJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkTripPlanPlace>() {
    /**
     * Double::class.javaObjectType requests the boxed Double adapter, which accepts JSON null; the
     * primitive double adapter would reject it.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(), "lat"
    )

    /**
     * Shared by the name, number and code fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "name"
    )

    /**
     * Boxed Integer for the same reason, so a null stopIndex reads as null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "stopIndex"
    )

    /**
     * Nested resource objects go to whatever adapter this Moshi instance provides for that type.
     */
    private val nullableNetworkItineraryLegResourceAdapter: JsonAdapter<NetworkItineraryLegResource?> =
        moshi.adapter(
            NetworkItineraryLegResource::class.java,
            emptySet(),
            "resource"
        )

    /**
     * Each name's position here is its branch number in fromJson; reordering this list without
     * renumbering the branches would put values into the wrong fields.
     */
    private val options0: JsonReader.Options =
        JsonReader.Options.of("lat", "lon", "name", "stopIndex", "number", "resource", "code")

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
            when (reader.selectName(options0)) {
                // Each branch simply reassigns its field, so if a key appears twice the later
                // value wins.
                0 -> lat = nullableDoubleAdapter.fromJson(reader)
                1 -> lon = nullableDoubleAdapter.fromJson(reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> stopIndex = nullableIntAdapter.fromJson(reader)
                4 -> number = nullableStringAdapter.fromJson(reader)
                5 -> resource = nullableNetworkItineraryLegResourceAdapter.fromJson(reader)
                6 -> code = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkTripPlanPlace(
            lat = lat,
            lon = lon,
            name = name,
            stopIndex = stopIndex,
            number = number,
            resource = resource,
            code = code
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkTripPlanPlace?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lat")
        nullableDoubleAdapter.toJson(writer, value.lat)
        writer.name("lon")
        nullableDoubleAdapter.toJson(writer, value.lon)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("stopIndex")
        nullableIntAdapter.toJson(writer, value.stopIndex)
        writer.name("number")
        nullableStringAdapter.toJson(writer, value.number)
        writer.name("resource")
        nullableNetworkItineraryLegResourceAdapter.toJson(writer, value.resource)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NetworkTripPlanPlace)"
}
