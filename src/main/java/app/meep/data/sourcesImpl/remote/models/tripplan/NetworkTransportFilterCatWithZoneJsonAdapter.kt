/*
 * Reads and writes NetworkTransportFilterCatWithZone as a JSON object in which name and zone are
 * required strings and unknown keys are skipped. Reading collects both values into nullable
 * locals, then checks them once the object ends. An explicit null fails at once, while a missing
 * key fails only after the whole object is read.
 */
package app.meep.data.sourcesImpl.remote.models.tripplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkTransportFilterCatWithZoneJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkTransportFilterCatWithZone>() {

    /**
     * selectName returns 0 for name and 1 for zone, following this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "zone")

    /**
     * A single non-null string adapter is used for both fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): NetworkTransportFilterCatWithZone {
        // These start as null so a key that never appears can be detected after the loop.
        var name: String? = null
        var zone: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null for name throws immediately rather than leaving the local empty.
                0 -> name = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)

                1 -> zone = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("zone", "zone", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When both keys are missing, name is checked first, so its error is the one reported.
        return NetworkTransportFilterCatWithZone(name = name ?: throw Util.missingProperty("name", "name", reader), zone = zone ?: throw Util.missingProperty("zone", "zone", reader))
    }

    /**
     * A null object throws; both fields are written because neither can be null.
     */
    override fun toJson(writer: JsonWriter, value_: NetworkTransportFilterCatWithZone?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("zone")
        stringAdapter.toJson(writer, value_.zone)
        writer.endObject()
    }

    /**
     * A capacity of 55 is 21 characters of prefix, 33 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("NetworkTransportFilterCatWithZone").append(')')
    }
}
