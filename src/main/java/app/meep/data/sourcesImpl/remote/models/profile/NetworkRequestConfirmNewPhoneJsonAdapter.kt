/*
 * Reads and writes the code-and-token confirmation request as a JSON object through Moshi, with
 * one String adapter shared by both fields. fromJson collects values in any key order and
 * constructs the object only after the whole object is consumed. toJson emits code and then token.
 */
package app.meep.data.sourcesImpl.remote.models.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkRequestConfirmNewPhoneJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkRequestConfirmNewPhone>() {

    /**
     * Index 0 is code and index 1 is token in selectName results.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    override fun toString(): String = buildString(51) { append("GeneratedJsonAdapter").append('(').append("NetworkRequestConfirmNewPhone").append(')') }

    override fun fromJson(reader: JsonReader): NetworkRequestConfirmNewPhone {
        var code: String? = null
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped, name and value. A JSON null for either known
            // key throws immediately, and a repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the input is still null here and throws a missing-property error.
        return NetworkRequestConfirmNewPhone(
                code = code ?: throw Util.missingProperty("code", "code", reader),
                token = token ?: throw Util.missingProperty("token", "token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkRequestConfirmNewPhone?) {
        // A null value is refused here; wrapping the adapter with nullSafe() writes JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }
}
