/*
 * Converts NetworkNotificareUserDataBody to and from JSON using Moshi's streaming API. fromJson
 * skips unknown keys and fails if userID is null or missing. userName may be absent or null and is
 * then kept as null. toJson always writes both keys, writing userName even when it is null.
 */
package app.meep.data.sourcesImpl.remote.models.notificare

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class NetworkNotificareUserDataBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkNotificareUserDataBody>() {
    /**
     * Option index 0 is userID and index 1 is userName, and these match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userID", "userName")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "userID")

    /**
     * Both adapters are looked up for String, and only this one is used for the field that may be
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "userName")

    override fun toString(): String =
        buildString(51) {
            append("GeneratedJsonAdapter(").append("NetworkNotificareUserDataBody").append(')')
        }

    /**
     * For example, {"userName":"x"} parses the name but then throws missingProperty for userID
     * after the object closes.
     */
    override fun fromJson(reader: JsonReader): NetworkNotificareUserDataBody {
        reader.beginObject()

        var userID: String? = null

        var userName: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    userID = stringAdapter.fromJson(reader)
                    if (userID == null) {
                        throw Util.unexpectedNull("userID", "userID", reader)
                    }
                }

                1 -> {
                    userName = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        if (userID == null) {
            throw Util.missingProperty("userID", "userID", reader)
        }
        return NetworkNotificareUserDataBody(
            userID = userID,
            userName = userName,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: NetworkNotificareUserDataBody?,
    ) {
        // A null body is rejected, so callers that need null output must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("userID")
        stringAdapter.toJson(writer, value_.userID)
        writer.name("userName")
        nullableStringAdapter.toJson(writer, value_.userName)
        writer.endObject()
    }
}
