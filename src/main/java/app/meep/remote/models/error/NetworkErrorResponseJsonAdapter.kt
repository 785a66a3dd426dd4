/*
 * Reads and writes a NetworkErrorResponse as JSON by hand. fromJson reads the keys into two
 * locals, skips unknown keys, and builds the response after the object closes. The errors array is
 * parsed element by element through the list adapter that the given Moshi instance resolves.
 * toJson writes timestamp, then errors.
 */
package app.meep.remote.models.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class NetworkErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkErrorResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("timestamp", "errors")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(),
            "timestamp")

    /**
     * A JSON null gives a null list and an empty array gives an empty list; if any single element
     * fails to parse, the whole read fails.
     */
    private val nullableListOfNetworkErrorAdapter: JsonAdapter<List<NetworkError>?> =
            moshi.adapter(
                    Types.newParameterizedType(MutableList::class.java, NetworkError::class.java),
                    emptySet(),
                    "errors"
            )

    override fun fromJson(reader: JsonReader): NetworkErrorResponse {
        // timestamp stays null until its key is read, so a missing key can be detected after the
        // loop.
        var timestamp: Long? = null
        var errors: List<NetworkError>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> timestamp = longAdapter.fromJson(reader) ?: throw unexpectedNull("timestamp",
                        "timestamp",
                        reader)
                1 -> errors = nullableListOfNetworkErrorAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are dropped, so an extra "path" field does not fail the parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body such as {"errors":[]} has no timestamp and throws here; an absent errors key is
        // passed on as null.
        return NetworkErrorResponse(timestamp ?: throw missingProperty("timestamp",
                "timestamp",
                reader), errors)
    }

    /**
     * A null errors list goes through its adapter as a JSON null, so whether it is written follows
     * the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: NetworkErrorResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timestamp")
        longAdapter.toJson(writer, value_.timestamp)
        writer.name("errors")
        nullableListOfNetworkErrorAdapter.toJson(writer, value_.errors)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NetworkErrorResponse)"
    }
}
