/*
 * Reads and writes NetworkUnregisterProfile as a JSON object with one required "email" string,
 * following Moshi's generated-adapter pattern. fromJson matches keys against the options table,
 * skips unknown keys, and fails if email is null or absent. toJson writes the single field and
 * refuses a null value.
 */
package app.meep.data.sourcesImpl.remote.models.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class NetworkUnregisterProfileJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkUnregisterProfile>() {
    private val options: Options = Options.of("email")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "email")

    override fun toString(): String = "GeneratedJsonAdapter(NetworkUnregisterProfile)"

    override fun fromJson(reader: JsonReader): NetworkUnregisterProfile {
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, naming the property and the reader's
                // path, instead of reaching the missing-key check after the loop.
                0 -> email = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("email", "email", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // A repeated email key is read again, so the last value wins.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkUnregisterProfile(
            email = email ?: throw Util.missingProperty("email", "email", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkUnregisterProfile?) {
        if (value == null) {
            // Null is refused rather than written; callers that need null output wrap the adapter
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.endObject()
    }
}
