/*
 * Reads and writes NetworkPlace as a JSON object with the keys lat, lon, name, number and level.
 * The constructor builds three nullable delegate adapters from the Moshi instance, one for
 * doubles, one for strings and one for ints. fromJson and toJson both send each field through
 * these adapters by key. No key is required, so a key that is absent or null leaves that property
 * null.
 */
package app.meep.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkPlaceJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkPlace>() {
    /**
     * The key order here fixes the indexes 0 to 4 that selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lat",
            "lon", "name", "number", "level")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter<Double?>(Double::class.javaObjectType, kotlin.collections.emptySet(),
            "lat")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, kotlin.collections.emptySet(), "name")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter<Int?>(Int::class.javaObjectType, kotlin.collections.emptySet(), "level")

    public override fun fromJson(reader: JsonReader): NetworkPlace {
        var lat: Double? = null
        var lon: Double? = null
        var name: String? = null
        var number: String? = null
        var level: Int? = null
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            // If a key appears twice in one object it is read again, so its last value wins.
            when (reader.selectName(this.options)) {
                0 -> lat = this.nullableDoubleAdapter.fromJson(reader)
                1 -> lon = this.nullableDoubleAdapter.fromJson(reader)
                2 -> name = this.nullableStringAdapter.fromJson(reader)
                3 -> number = this.nullableStringAdapter.fromJson(reader)
                4 -> level = this.nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key returns -1, and skipping both its name and its value keeps
                    // the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkPlace(
                lat = lat,
                lon = lon,
                name = name,
                number = number,
                level = level
                )
    }

    public override fun toJson(writer: JsonWriter, value_: NetworkPlace?): Unit {
        // Only a non-null place is written, so callers that want to write null must wrap the
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field, including a null one, is passed to its adapter in the same key order as
        // options.
        writer.beginObject()
        writer.name("lat")
        this.nullableDoubleAdapter.toJson(writer, value_.lat)
        writer.name("lon")
        this.nullableDoubleAdapter.toJson(writer, value_.lon)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.name("number")
        this.nullableStringAdapter.toJson(writer, value_.number)
        writer.name("level")
        this.nullableIntAdapter.toJson(writer, value_.level)
        writer.endObject()
    }

    public override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("NetworkPlace").append(')') }
}
