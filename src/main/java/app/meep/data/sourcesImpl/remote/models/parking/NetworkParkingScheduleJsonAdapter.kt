/*
 * Converts NetworkParkingSchedule to and from JSON with Moshi. day and open are required: a JSON
 * null for either fails as soon as it is read, and a missing key fails after the whole object has
 * been consumed. The two hour fields are optional and default to null, and unknown keys are
 * skipped.
 */
package app.meep.data.sourcesImpl.remote.models.parking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkParkingScheduleJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkParkingSchedule>() {
    /**
     * The index order here must match the branches in fromJson: 0 is day, 1 is open, 2 is
     * openingHour and 3 is closingHour.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("day", "open", "openingHour", "closingHour")

    /**
     * Typed as non-null, but fromJson can still return null for a JSON null, which the reader
     * below rejects.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "day")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "open")

    /**
     * Shared by openingHour and closingHour.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "openingHour")

    override fun toJson(
        writer: JsonWriter,
        value_: NetworkParkingSchedule?,
    ) {
        // Throws instead of writing a top-level null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All four keys are written in the same order as in options.
        writer.beginObject()
        writer.name("day")
        this@NetworkParkingScheduleJsonAdapter.stringAdapter.toJson(writer, value_.day)

        writer.name("open")
        this@NetworkParkingScheduleJsonAdapter.booleanAdapter.toJson(writer, value_.open)

        writer.name("openingHour")
        this@NetworkParkingScheduleJsonAdapter.nullableStringAdapter.toJson(writer, value_.openingHour)

        writer.name("closingHour")
        this@NetworkParkingScheduleJsonAdapter.nullableStringAdapter.toJson(writer, value_.closingHour)

        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): NetworkParkingSchedule {
        // Initialize all properties to their default values
        var day: String? = null
        // open is a nullable Boolean here only so that a missing key can be told apart from false
        // after the loop.
        var open: Boolean? = null
        var openingHour: String? = null
        var closingHour: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "day": null throws immediately through Util.unexpectedNull; the
                // first argument is the reported property name and the second is the JSON key.
                0 ->
                    day =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("day", "day", reader)

                // The same null check applies to open; its reported property name is "open_", not
                // the JSON key.
                1 -> {
                    val openNonNull: Boolean =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("open_", "open", reader)
                    open = openNonNull
                }

                2 -> {
                    // A null or missing hour stays null, and toParkingSchedule then treats the day
                    // as closed.
                    openingHour = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    closingHour = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Reached only when the key never appeared; a repeated key simply keeps its last value.
        if (day == null) {
            throw Util.missingProperty("day", "day", reader)
        }

        if (open == null) {
            throw Util.missingProperty("open_", "open", reader)
        }

        return NetworkParkingSchedule(
            day = day,
            open = open,
            openingHour = openingHour,
            closingHour = closingHour,
        )
    }

    /**
     * The capacity of 44 equals the length of the appended text.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(NetworkParkingSchedule)")
    }
}
