/*
 * Converts NetworkAdditionalData to and from a JSON object with the keys operationType and
 * password, using one String adapter from the supplied Moshi for both fields. Parsing loops over
 * keys in any order and holds values in nullable locals. Only after the closing brace does it
 * check that both keys were seen.
 */
package app.meep.data.sourcesImpl.remote.models.paymentmethod

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkAdditionalDataJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkAdditionalData>() {

    private val options: JsonReader.Options = JsonReader.Options.of("operationType", "password")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "operationType")

    public override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("NetworkAdditionalData").append(')')
    }

    public override fun fromJson(reader: JsonReader): NetworkAdditionalData {
        reader.beginObject()
        var operationType: String? = null
        var password: String? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not listed there; for
            // example, a field named extra lands in the skip branch.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A key that is present with a JSON null value fails at once rather than being
                // treated as absent.
                0 -> operationType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("operationType", "operationType", reader)
                1 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password", "password", reader)
            }
        }
        reader.endObject()
        return NetworkAdditionalData(
            operationType = operationType ?: throw Util.missingProperty("operationType", "operationType", reader),
            password = password ?: throw Util.missingProperty("password", "password", reader)
        )
    }

    /**
     * Writes operationType and then password; passing null throws instead of emitting JSON null.
     */
    public override fun toJson(writer: JsonWriter, value_: NetworkAdditionalData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("operationType")
        stringAdapter.toJson(writer, value_.operationType)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.endObject()
    }
}
