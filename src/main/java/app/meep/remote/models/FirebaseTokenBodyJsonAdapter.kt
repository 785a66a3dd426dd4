/*
 * Converts FirebaseTokenBody to and from a JSON object with Moshi, and treats all seven string
 * fields as required and non-null. Reading matches each key against the options table and sends
 * its value through one shared String adapter into a nullable local. After the object closes, each
 * local is checked and the data class is built. Writing sends all seven keys through the same
 * adapter in a fixed order. Unknown keys are skipped, and if a key appears twice, the last value
 * wins.
 */
package app.meep.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FirebaseTokenBodyJsonAdapter(moshi: Moshi) : JsonAdapter<FirebaseTokenBody>() {

    /**
     * Key table for selectName, where a name's position is the index that fromJson switches on:
     * "token" is 0 and "type" is 6. Reordering this table without changing the when branches would
     * put values into the wrong fields.
     */
    private val options = JsonReader.Options.of(
        "token",
        "device",
        "model",
        "osVersion",
        "product",
        "sdk",
        "type",
    )

    /**
     * One String adapter serves all seven fields; "token" is only the label passed to Moshi with
     * the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "token",
    )

    override fun fromJson(reader: JsonReader): FirebaseTokenBody {
        reader.beginObject()
        var token: String? = null
        var device: String? = null
        var model: String? = null
        var osVersion: String? = null
        var product: String? = null
        var sdk: String? = null
        var type: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for a name that is not in the table and does not
                    // consume it, so both the name and its whole value must be skipped to reach
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null is refused here, which is a different failure from an
                // absent key; absent keys are caught after endObject.
                0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "token",
                    "token",
                    reader
                )
                1 -> device = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "device",
                    "device",
                    reader
                )
                2 -> model = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "model",
                    "model",
                    reader
                )
                3 -> osVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "osVersion",
                    "osVersion",
                    reader
                )
                4 -> product = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "product",
                    "product",
                    reader
                )
                5 -> sdk = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "sdk",
                    "sdk",
                    reader
                )
                6 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type",
                    "type",
                    reader
                )
            }
        }
        reader.endObject()
        // A local that is still null means its key never appeared. The checks run in declared
        // order, so {"device":"d"} alone is reported as missing token.
        if (token == null) {
            throw Util.missingProperty("token", "token", reader)
        }
        if (device == null) {
            throw Util.missingProperty("device", "device", reader)
        }
        if (model == null) {
            throw Util.missingProperty("model", "model", reader)
        }
        if (osVersion == null) {
            throw Util.missingProperty("osVersion", "osVersion", reader)
        }
        if (product == null) {
            throw Util.missingProperty("product", "product", reader)
        }
        if (sdk == null) {
            throw Util.missingProperty("sdk", "sdk", reader)
        }
        if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        }
        return FirebaseTokenBody(token, device, model, osVersion, product, sdk, type)
    }

    override fun toJson(writer: JsonWriter, value_: FirebaseTokenBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in this fixed order, whatever order they were read in.
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("device")
        stringAdapter.toJson(writer, value_.device)
        writer.name("model")
        stringAdapter.toJson(writer, value_.model)
        writer.name("osVersion")
        stringAdapter.toJson(writer, value_.osVersion)
        writer.name("product")
        stringAdapter.toJson(writer, value_.product)
        writer.name("sdk")
        stringAdapter.toJson(writer, value_.sdk)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(FirebaseTokenBody)"
    }
}
