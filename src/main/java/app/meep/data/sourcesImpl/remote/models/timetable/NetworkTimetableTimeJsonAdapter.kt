/*
 * Maps NetworkTimetableTime to and from a JSON object with six keys, three optional and three
 * required. fromJson scans keys in any order and routes each, by its index in the options table,
 * to one of four delegate adapters. After the closing brace it checks that scheduledArrival,
 * scheduledDeparture and tripId were seen. Optional keys accept both an explicit null and absence,
 * and produce null either way. toJson writes all six keys in declaration order, the nullable ones
 * included.
 */
package app.meep.data.sourcesImpl.remote.models.timetable

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NetworkTimetableTimeJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkTimetableTime>() {
    /**
     * Indices 0 to 5 follow this list and must line up with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cancelledStop", "dropoffType",
            "pickupType", "scheduledArrival", "scheduledDeparture", "tripId")

    /**
     * The object Boolean type is requested so the adapter can return null for cancelledStop, which
     * the primitive type would not allow.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "cancelledStop")

    /**
     * Shared by dropoffType and pickupType. A separate field typed as non-null serves tripId, and
     * the check in fromJson rejects a null there.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "dropoffType")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "scheduledArrival")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "tripId")

    /**
     * Capacity 42 is 21 prefix characters, 20 for the type name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("NetworkTimetableTime")
        append(')')
    }

    public override fun fromJson(reader: JsonReader): NetworkTimetableTime {
        var cancelledStop: Boolean? = null
        var dropoffType: String? = null
        var pickupType: String? = null
        var scheduledArrival: Long? = null
        var scheduledDeparture: Long? = null
        var tripId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // No null check here: {"cancelledStop":null} and an object lacking the key
                    // give the same result.
                    cancelledStop = nullableBooleanAdapter.fromJson(reader)
                }
                1 -> {
                    dropoffType = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    pickupType = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    // Unlike the optional keys, a JSON null here throws immediately and names
                    // scheduledArrival.
                    scheduledArrival =
                            longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scheduledArrival",
                                    "scheduledArrival", reader)
                }
                4 -> {
                    scheduledDeparture =
                            longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scheduledDeparture",
                                    "scheduledDeparture", reader)
                }
                5 -> {
                    tripId =
                            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tripId", "tripId", reader)
                }
                -1 -> {
                    // Skipping both name and value keeps unknown keys from breaking parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the three required values are checked. For input holding just tripId and
        // scheduledArrival, the error raised names scheduledDeparture.
        return NetworkTimetableTime(
            cancelledStop = cancelledStop,
        dropoffType = dropoffType,
        pickupType = pickupType,
        scheduledArrival = scheduledArrival ?: throw Util.missingProperty("scheduledArrival",
            "scheduledArrival", reader),
        scheduledDeparture = scheduledDeparture ?: throw Util.missingProperty("scheduledDeparture",
        "scheduledDeparture", reader),
        tripId = tripId ?: throw Util.missingProperty("tripId", "tripId", reader))
    }

    public override fun toJson(writer: JsonWriter, value_: NetworkTimetableTime?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cancelledStop")
        nullableBooleanAdapter.toJson(writer, value_.cancelledStop)
        writer.name("dropoffType")
        nullableStringAdapter.toJson(writer, value_.dropoffType)
        writer.name("pickupType")
        nullableStringAdapter.toJson(writer, value_.pickupType)
        writer.name("scheduledArrival")
        longAdapter.toJson(writer, value_.scheduledArrival)
        writer.name("scheduledDeparture")
        longAdapter.toJson(writer, value_.scheduledDeparture)
        writer.name("tripId")
        stringAdapter.toJson(writer, value_.tripId)
        writer.endObject()
    }
}
