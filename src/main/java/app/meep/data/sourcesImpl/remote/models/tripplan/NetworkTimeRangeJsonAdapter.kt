/*
 * Reads and writes NetworkTimeRange as a JSON object with minTime and maxTime keys, skipping
 * unknown keys. Both keys go through one shared OffsetDateTime adapter. Reading allows missing or
 * null bounds, and writing rejects only a null range itself.
 */
package app.meep.data.sourcesImpl.remote.models.tripplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.OffsetDateTime

class NetworkTimeRangeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkTimeRange>() {

    /**
     * The order here sets the selectName results: 0 means minTime and 1 means maxTime.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("minTime", "maxTime")

    /**
     * This one adapter serves both bounds; the "minTime" argument only labels it.
     */
    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "minTime")

    override fun fromJson(reader: JsonReader): NetworkTimeRange {
        // Bounds absent from the JSON stay null, so an empty object yields a range with no limits.
        var minTime: OffsetDateTime? = null
        var maxTime: OffsetDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // If a key repeats, the last value read wins because each match simply reassigns
                // the local.
                0 -> minTime = this.nullableOffsetDateTimeAdapter.fromJson(reader)
                1 -> maxTime = this.nullableOffsetDateTimeAdapter.fromJson(reader)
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

    override fun toJson(writer: JsonWriter, value_: NetworkTimeRange?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("minTime")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.minTime)
        writer.name("maxTime")
        // Both keys are always written, in the order minTime then maxTime.
        nullableOffsetDateTimeAdapter.toJson(writer, value_.maxTime)
        writer.endObject()
    }

    /**
     * A capacity of 38 is 21 characters of prefix, 16 for NetworkTimeRange and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("NetworkTimeRange").append(')')
    }
}
