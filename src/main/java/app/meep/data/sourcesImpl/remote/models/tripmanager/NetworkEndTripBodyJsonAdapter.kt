/*
 * Converts NetworkEndTripBody to and from a JSON object with Moshi. fromJson reads keys in any
 * order and matches each one by its index in options. It fills five local variables that all start
 * as null, then builds the object from them. toJson writes all five keys in a fixed order. Both
 * directions use two delegate adapters taken from the Moshi instance at construction, one for
 * nullable strings and one for nullable boxed doubles.
 */
package app.meep.data.sourcesImpl.remote.models.tripmanager

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkEndTripBodyJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkEndTripBody>() {

    /**
     * These are the key names in the order whose positions selectName returns, so the indices 0 to
     * 4 in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "encodedParkingPhotoFile",
        "parkingPhotoSkipReason",
        "latitude",
        "longitude",
        "place"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "encodedParkingPhotoFile")

    /**
     * javaObjectType asks for the boxed Double, so a JSON null can be read and written as a Kotlin
     * null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")

    override fun fromJson(reader: JsonReader): NetworkEndTripBody {
        reader.beginObject()

        var encodedParkingPhotoFile: String? = null
        var parkingPhotoSkipReason: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var place: String? = null
        while (reader.hasNext()) {
            // An unknown key yields -1, and its name and value are both skipped, so extra fields
            // in the input do not fail parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A key that appears twice keeps its last value, and a missing key leaves its
                // field null.
                0 -> encodedParkingPhotoFile = nullableStringAdapter.fromJson(reader)
                1 -> parkingPhotoSkipReason = nullableStringAdapter.fromJson(reader)
                2 -> latitude = nullableDoubleAdapter.fromJson(reader)
                3 -> longitude = nullableDoubleAdapter.fromJson(reader)
                4 -> place = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return NetworkEndTripBody(
            encodedParkingPhotoFile = encodedParkingPhotoFile,
            parkingPhotoSkipReason = parkingPhotoSkipReason,
            latitude = latitude,
            longitude = longitude,
            place = place
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkEndTripBody?) {
        // A null value is rejected here instead of being written as a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("encodedParkingPhotoFile")
        nullableStringAdapter.toJson(writer, value_.encodedParkingPhotoFile)
        writer.name("parkingPhotoSkipReason")
        nullableStringAdapter.toJson(writer, value_.parkingPhotoSkipReason)
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value_.longitude)
        writer.name("place")
        nullableStringAdapter.toJson(writer, value_.place)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("NetworkEndTripBody")
        append(')')
    }
}
