/*
 * Converts one field-and-message response entry to and from a JSON object through Moshi, with one
 * String adapter shared by both values. The JSON key for field is the annotated name exactly as
 * written in the annotation. fromJson and toJson use that same text, so reading and writing stay
 * symmetric.
 */
package app.meep.data.sourcesImpl.remote.models.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkResponseChangePhoneItemJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkResponseChangePhoneItem>() {

    /**
     * Index 0 matches the annotated field key, and index 1 matches message.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("`field`", "message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "field")

    override fun toString(): String = buildString(52) { append("GeneratedJsonAdapter").append('(').append("NetworkResponseChangePhoneItem").append(')') }

    override fun fromJson(reader: JsonReader): NetworkResponseChangePhoneItem {
        var field: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unmatched keys return -1 and are skipped together with their values. A JSON null for
            // a matched key throws immediately.
            when (reader.selectName(options)) {
                0 -> field = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("field_", "`field`", reader)
                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key shows up here as a missing-property error rather than as a null field.
        return NetworkResponseChangePhoneItem(
                field = field ?: throw Util.missingProperty("field_", "`field`", reader),
                message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkResponseChangePhoneItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("`field`")
        stringAdapter.toJson(writer, value_.field)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
