/*
 * Reads and writes NetworkTimeRange as a JSON object with two optional timestamps, using one
 * OffsetDateTime adapter fetched at construction. No field is required, so an empty object {}
 * reads as both bounds null and no missing-property check is needed.
 */
package app.meep.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.OffsetDateTime

public class NetworkTimeRangeJsonAdapter(moshi: Moshi) :
        JsonAdapter<NetworkTimeRange>() {
    private val options: JsonReader.Options = JsonReader.Options.of("minTime", "maxTime")

    /**
     * Moshi has no built-in OffsetDateTime adapter. The Moshi instance passed in must have one
     * registered, or this lookup fails when the adapter is constructed.
     */
    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
            moshi.adapter(OffsetDateTime::class.java, emptySet(), "minTime")

    public override fun fromJson(reader: JsonReader): NetworkTimeRange {
        var minTime: OffsetDateTime? = null
        var maxTime: OffsetDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A later duplicate overwrites an earlier value, and unknown names are skipped
                // below.
                0 -> minTime = nullableOffsetDateTimeAdapter.fromJson(reader)
                1 -> maxTime = nullableOffsetDateTimeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkTimeRange(
                minTime = minTime,
                maxTime = maxTime
            )
    }

    /**
     * Null values are rejected here; wrap this adapter with nullSafe() to allow them.
     */
    public override fun toJson(writer: JsonWriter, value_: NetworkTimeRange?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        writer.name("minTime")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.minTime)
        writer.name("maxTime")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.maxTime)
        writer.endObject()
    }

    /**
     * 38 = 21 + 16 + 1, the length of "GeneratedJsonAdapter(NetworkTimeRange)".
     */
    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("NetworkTimeRange").append(')') }
}
