package app.meep.data.sourcesImpl.remote.models.coordinate

import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi
import moshiinternal.Util

class NetworkCoordinateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkCoordinate>() {

    /**
     * The index of each name here is the branch number that selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lat", "lon")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType!!,
        emptySet(), "lat"
    )

    override fun toString(): String {
        return StringBuilder(39).append("GeneratedJsonAdapter(NetworkCoordinate)").toString()
    }

    /**
     * Parses one object; names not in options are skipped, and when a name repeats, the last value
     * wins.
     */
    override fun fromJson(reader: JsonReader): NetworkCoordinate {

        var lat: Double? = null
        var lon: Double? = null
        reader.h()
        while (reader.s()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.t0()
                    reader.u0()
                }

                0 -> {
                    lat = doubleAdapter.fromJson(reader)
                    // A JSON null for a non-null Double is rejected here, not stored and checked
                    // later.
                    if (lat == null) {
                        throw Util.l("lat", "lat", reader)
                    }
                }
                1 -> {
                    lon = doubleAdapter.fromJson(reader)
                    if (lon == null) {
                        throw Util.l("lon", "lon", reader)
                    }
                }
            }
        }
        // The missing-field checks run only after the whole object is consumed, so an absent key
        // fails even if the other key is present.
        reader.k()
        if (lat == null) {
            throw Util.f("lat", "lat", reader)
        }
        if (lon == null) {
            throw Util.f("lon", "lon", reader)
        }
        return NetworkCoordinate(
            lat,
            lon
        )
    }

    /**
     * A null value is rejected here; nullable values must go through a nullSafe-wrapped adapter
     * instead.
     */
    override fun toJson(writer: JsonWriter, value_: NetworkCoordinate?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Always writes both keys, in the order lat then lon.
        writer.h()
        writer.v("lat")
        doubleAdapter.toJson(writer, value_.lat)
        writer.v("lon")
        doubleAdapter.toJson(writer, value_.lon)
        writer.n()
    }
}
