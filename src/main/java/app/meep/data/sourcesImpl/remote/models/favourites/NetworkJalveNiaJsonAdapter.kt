/*
 * Moshi adapter for NetworkJalveNia. fromJson reads each key by its index in the options table
 * into local nullable variables, skips unknown keys, and builds the model after endObject. toJson
 * writes all six fields in a fixed order. id, name and address accept null or absence. lat, lon
 * and type fail on an explicit null while being read, and on absence only after the object closes.
 */
package app.meep.data.sourcesImpl.remote.models.favourites

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NetworkJalveNiaJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkJalveNia>() {
    /**
     * selectName returns these positions, 0 to 5, and the when branches in fromJson depend on
     * them, so reordering the names means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "address", "lat", "lon", "type")

    /**
     * This one adapter serves id, name and address; the "id" argument is only a label.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "lat")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    public override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("NetworkJalveNia")
        append(')')
    }

    public override fun fromJson(reader: JsonReader): NetworkJalveNia {
        var id: String? = null
        var name: String? = null
        var address: String? = null
        // lat and lon are held as Double? so that a key never seen stays null and can be reported
        // as missing below.
        var lat: Double? = null
        var lon: Double? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> address = nullableStringAdapter.fromJson(reader)
                3 -> lat = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lat", "lat", reader)

                4 -> lon = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lon", "lon", reader)

                5 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
            }
        }
        reader.endObject()
        return NetworkJalveNia(
            id = id,
            name = name,
            address = address,
            lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
            lon = lon ?: throw Util.missingProperty("lon", "lon", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: NetworkJalveNia?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every field is written, nulls included; whether null id, name or address appear in the
        // output depends on the writer's serializeNulls setting.
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("lat")
        doubleAdapter.toJson(writer, value_.lat)
        writer.name("lon")
        doubleAdapter.toJson(writer, value_.lon)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
