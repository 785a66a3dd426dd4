/*
 * Converts NetworkErrorResponse to and from a JSON object with a required numeric timestamp and an
 * optional errors array. fromJson reads members in any order and skips unknown ones. It checks for
 * a missing timestamp only after the object is closed. The errors list is parsed element by
 * element through the NetworkError adapter that Moshi resolves. toJson writes timestamp and then
 * errors.
 */
package app.meep.data.sourcesImpl.remote.models.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NetworkErrorResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkErrorResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("timestamp", "errors")

    /**
     * Requested for the primitive long, matching the non-null timestamp property.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(), "timestamp"
    )

    private val nullableListOfNetworkErrorAdapter: JsonAdapter<List<NetworkError>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, NetworkError::class.java), emptySet(), "errors"
    )

    override fun toString(): String {
        return StringBuilder(42).append("GeneratedJsonAdapter(NetworkErrorResponse)").toString()
    }

    override fun fromJson(reader: JsonReader): NetworkErrorResponse {

        var timestamp: Long? = null
        var errors: List<NetworkError>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null timestamp fails here at once, and the exception reports the
                    // reader's path.
                    timestamp = longAdapter.fromJson(reader)
                    if (timestamp == null) {
                        throw Util.unexpectedNull("timestamp", "timestamp", reader)
                    }
                }
                // errors may be null, absent or an empty array; each is stored unchanged, so
                // callers must treat null apart from empty.
                1 -> errors = nullableListOfNetworkErrorAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        if (timestamp == null) {
            throw Util.missingProperty("timestamp", "timestamp", reader)
        }
        return NetworkErrorResponse(
            timestamp,
            errors
        )
    }

    /**
     * A null response throws; callers who want null output must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: NetworkErrorResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("timestamp")
        longAdapter.toJson(writer, value_.timestamp)
        writer.name("errors")
        nullableListOfNetworkErrorAdapter.toJson(writer, value_.errors)
        writer.endObject()
    }
}
