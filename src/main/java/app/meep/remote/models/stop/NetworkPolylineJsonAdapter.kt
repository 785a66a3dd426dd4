/*
 * Reads and writes NetworkPolyline as a JSON object with the keys points, levels and length
 * through Moshi. A single nullable string adapter serves both string fields and a boxed Int
 * adapter serves length. Names are matched by their index in the options list, and unknown names
 * are skipped.
 */
package app.meep.remote.models.stop

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkPolylineJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkPolyline>() {
    /**
     * Order here sets the indices in fromJson: points is 0, levels 1, length 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("points", "levels", "length")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "points"
    )

    /**
     * The boxed Integer type lets a JSON null or missing length decode to null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "length"
    )

    override fun fromJson(reader: JsonReader): NetworkPolyline {
        var points: String? = null
        var levels: String? = null
        // Keys absent from the JSON keep these null, so {} yields NetworkPolyline(null, null,
        // null).
        var length: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> points = nullableStringAdapter.fromJson(reader)
                1 -> levels = nullableStringAdapter.fromJson(reader)
                2 -> length = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // -1 marks an unknown key; skipping both its name and its value keeps the
                    // reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkPolyline(
            points = points,
            levels = levels,
            length = length
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkPolyline?) {
        // Null fields are written as JSON null by the inner adapters, but a null polyline itself
        // is rejected.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("points")
        nullableStringAdapter.toJson(writer, value_.points)
        writer.name("levels")
        nullableStringAdapter.toJson(writer, value_.levels)
        writer.name("length")
        nullableIntAdapter.toJson(writer, value_.length)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NetworkPolyline)"
}
