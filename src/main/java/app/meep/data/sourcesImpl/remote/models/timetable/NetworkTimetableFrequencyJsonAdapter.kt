/*
 * Reads and writes NetworkTimetableFrequency as a JSON object of three required numeric keys,
 * headway, end and start, all handled by one shared Long adapter. fromJson fills nullable locals
 * while scanning keys in any order, then demands each one. toJson emits the keys in the fixed
 * order headway, end, start.
 */
package app.meep.data.sourcesImpl.remote.models.timetable

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NetworkTimetableFrequencyJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkTimetableFrequency>() {
    /**
     * selectName returns 0, 1 or 2 following this order, matching the when branches below; any
     * other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("headway", "end", "start")

    /**
     * One primitive long adapter serves all three fields, since they share the same type.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "headway")

    /**
     * Capacity 47 equals 21 characters of prefix, plus 25 for the type name, plus the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(")
        append("NetworkTimetableFrequency")
        append(')')
    }

    public override fun fromJson(reader: JsonReader): NetworkTimetableFrequency {
        var headway: Long? = null
        var end: Long? = null
        var start: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any of the three keys throws with that key's name rather
                    // than leaving the local null.
                    headway =
                            longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headway", "headway", reader)
                }
                1 -> {
                    end =
                            longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end", "end", reader)
                }
                2 -> {
                    start =
                            longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {"headway":600,"start":0} the loop sets headway and start, but end is still
        // null here, so construction throws a missing-property error for end.
        return NetworkTimetableFrequency(
            headway = headway ?: throw Util.missingProperty("headway", "headway", reader),
        end = end ?: throw Util.missingProperty("end", "end", reader),
        start = start ?: throw Util.missingProperty("start", "start", reader))
    }

    public override fun toJson(writer: JsonWriter, value_: NetworkTimetableFrequency?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("headway")
        longAdapter.toJson(writer, value_.headway)
        writer.name("end")
        longAdapter.toJson(writer, value_.end)
        writer.name("start")
        longAdapter.toJson(writer, value_.start)
        writer.endObject()
    }
}
