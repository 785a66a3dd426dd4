/*
 * Reads and writes NetworkCoordinate as a JSON object with numeric "lat" and "lon" members, using
 * one Double adapter taken from the Moshi instance at construction. fromJson stores each value in
 * a nullable local while it walks the object. Only after endObject does it check that both values
 * arrived, so "lon" may come before "lat". toJson writes lat before lon.
 */
package app.meep.data.sourcesImpl.remote.models.coordinate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkCoordinateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkCoordinate>() {

    /**
     * The name order sets the indexes that selectName returns: 0 for lat and 1 for lon.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lat", "lon")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType!!,
        emptySet(), "lat"
    )

    override fun toString(): String {
        return StringBuilder(39).append("GeneratedJsonAdapter(NetworkCoordinate)").toString()
    }

    override fun fromJson(reader: JsonReader): NetworkCoordinate {

        var lat: Double? = null
        var lon: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"lat":40.4,"alt":5,"lon":-3.7} gives 0, -1 and 1, so alt is dropped; a
            // repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    lat = doubleAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here, while a missing key is caught after
                    // the loop.
                    if (lat == null) {
                        throw Util.unexpectedNull("lat", "lat", reader)
                    }
                }
                1 -> {
                    lon = doubleAdapter.fromJson(reader)
                    if (lon == null) {
                        throw Util.unexpectedNull("lon", "lon", reader)
                    }
                }
            }
        }
        reader.endObject()
        if (lat == null) {
            throw Util.missingProperty("lat", "lat", reader)
        }
        if (lon == null) {
            throw Util.missingProperty("lon", "lon", reader)
        }
        return NetworkCoordinate(
            lat,
            lon
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkCoordinate?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("lat")
        doubleAdapter.toJson(writer, value_.lat)
        writer.name("lon")
        doubleAdapter.toJson(writer, value_.lon)
        writer.endObject()
    }
}
