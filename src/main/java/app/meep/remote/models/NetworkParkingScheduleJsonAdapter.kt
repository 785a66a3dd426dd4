/*
 * Converts between JSON objects and NetworkParkingSchedule for Moshi; day and open are required,
 * while the two hour fields are optional. fromJson gathers values into nullable locals and checks
 * the required ones after the object closes, and toJson writes all four keys in options order.
 */
package app.meep.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class NetworkParkingScheduleJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkParkingSchedule>() {

    /**
     * Indices 0 to 3 are the when branches in fromJson, so the order here must match them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("day", "open", "openingHour", "closingHour")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "day")
    /**
     * Boolean::class.java is the primitive boolean type, unlike the javaObjectType lookups used
     * for nullable fields.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "open")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "openingHour")

    override fun fromJson(reader: JsonReader): NetworkParkingSchedule {
        reader.beginObject()

        var day: String? = null
        var open: Boolean? = null
        var openingHour: String? = null
        var closingHour: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null result for a required field fails immediately through
                // Util.unexpectedNull, which names the property, the JSON key and the reader path.
                0 -> day = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("day", "day", reader)
                1 -> open = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("open_", "open", reader)
                2 -> openingHour = nullableStringAdapter.fromJson(reader)
                3 -> closingHour = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A required key that never appeared leaves its local null, and Util.missingProperty
        // reports it. Example: {"day":"MON","open":true} yields null hours, while {"open":true}
        // fails on day.
        return NetworkParkingSchedule(
            day ?: throw Util.missingProperty("day", "day", reader),
            open ?: throw Util.missingProperty("open_", "open", reader),
            openingHour,
            closingHour
        )
    }

    /**
     * Rejects a null top-level value; day and open go through non-null adapters because the data
     * class guarantees them.
     */
    override fun toJson(writer: JsonWriter, value_: NetworkParkingSchedule?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("day")
        stringAdapter.toJson(writer, value_.day)

        writer.name("open")
        booleanAdapter.toJson(writer, value_.open)

        writer.name("openingHour")
        nullableStringAdapter.toJson(writer, value_.openingHour)

        writer.name("closingHour")
        nullableStringAdapter.toJson(writer, value_.closingHour)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NetworkParkingSchedule)"
    }
}
