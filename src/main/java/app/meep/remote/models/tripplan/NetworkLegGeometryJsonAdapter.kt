/*
 * Converts a JSON object with one required "points" array to and from NetworkLegGeometry, handing
 * the array itself to a Moshi list adapter. fromJson matches field names against the options table
 * and stores the list. It throws if points is null or never appears. toJson writes only the points
 * field.
 */
package app.meep.remote.models.tripplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import app.meep.remote.models.NetworkCoordinate

class NetworkLegGeometryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkLegGeometry>() {
    /**
     * selectName returns 0 for "points" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("points")

    private val listOfNetworkCoordinateAdapter: JsonAdapter<List<NetworkCoordinate>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                app.meep.remote.models.NetworkCoordinate::class.java,
            ),
            emptySet(),
            "points",
        )

    override fun fromJson(reader: JsonReader): NetworkLegGeometry {
        reader.beginObject()

        var points: List<NetworkCoordinate>? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null for points throws at once instead of being stored.
                0 -> points = listOfNetworkCoordinateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("points", "points", reader)
                -1 -> {
                    // Both the unknown name and its value must be consumed so the next loop pass
                    // starts on a name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return NetworkLegGeometry(
            points = points ?: throw Util.missingProperty("points", "points", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: NetworkLegGeometry?,
    ) {
        // Nulls are rejected here, so nullable fields need a nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("points")
        listOfNetworkCoordinateAdapter.toJson(writer, value_.points)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("NetworkLegGeometry").append(')')
    }
}
