/*
 * Converts NetworkTimetableCoveredDays to and from a JSON object whose three keys,
 * analysisEndTime, analysisStartTime and coveredWeekDays, are all required. fromJson matches each
 * key against a prebuilt options table and reads its value with a delegate adapter held as a
 * field. It skips unknown keys and builds the object only after the closing brace, so that a
 * missing key can be reported. toJson writes the same three keys in a fixed order and refuses a
 * null root value.
 */
package app.meep.data.sourcesImpl.remote.models.timetable

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

public class NetworkTimetableCoveredDaysJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkTimetableCoveredDays>() {
    /**
     * Key order here fixes the indices that selectName returns in fromJson: 0 is analysisEndTime,
     * 1 analysisStartTime and 2 coveredWeekDays. Reordering this list without the when branches
     * would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("analysisEndTime",
            "analysisStartTime", "coveredWeekDays")

    /**
     * Resolved once and shared by both timestamp keys. Moshi has no built-in OffsetDateTime
     * support, so the Moshi passed in must supply one or construction fails.
     */
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
            moshi.adapter(OffsetDateTime::class.java, emptySet(), "analysisEndTime")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "coveredWeekDays")

    /**
     * The capacity 49 is the exact result length: 21 characters for the prefix, 27 for the type
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(")
        append("NetworkTimetableCoveredDays")
        append(')')
    }

    public override fun fromJson(reader: JsonReader): NetworkTimetableCoveredDays {
        // Locals start null so that after the loop a null means the key never appeared; if a key
        // occurs twice, the later value overwrites the earlier one.
        var analysisEndTime: OffsetDateTime? = null
        var analysisStartTime: OffsetDateTime? = null
        var coveredWeekDays: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required key fails at once here, while an absent
                    // key is only detected after the loop.
                    analysisEndTime =
                            offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("analysisEndTime",
                                    "analysisEndTime", reader)
                }
                1 -> {
                    analysisStartTime =
                            offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("analysisStartTime",
                                    "analysisStartTime", reader)
                }
                2 -> {
                    coveredWeekDays =
                            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coveredWeekDays",
                                    "coveredWeekDays", reader)
                }
                -1 -> {
                    // Unknown keys are consumed name and value together, so the reader stays
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in argument order, so when several keys are missing the error names
        // analysisEndTime first.
        return NetworkTimetableCoveredDays(
            analysisEndTime = analysisEndTime ?: throw Util.missingProperty("analysisEndTime",
            "analysisEndTime", reader),
        analysisStartTime = analysisStartTime ?: throw Util.missingProperty("analysisStartTime",
            "analysisStartTime", reader),
        coveredWeekDays = coveredWeekDays ?: throw Util.missingProperty("coveredWeekDays", "coveredWeekDays", reader))
    }

    public override fun toJson(writer: JsonWriter, value_: NetworkTimetableCoveredDays?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("analysisEndTime")
        offsetDateTimeAdapter.toJson(writer, value_.analysisEndTime)
        writer.name("analysisStartTime")
        offsetDateTimeAdapter.toJson(writer, value_.analysisStartTime)
        writer.name("coveredWeekDays")
        stringAdapter.toJson(writer, value_.coveredWeekDays)
        writer.endObject()
    }
}
