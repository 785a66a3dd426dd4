/*
 * Converts NetworkCardAdditionalData to and from JSON with the keys uuid and url. Two adapters
 * from the supplied Moshi split the fields by nullability: uuid must be present and non-null,
 * while url may be missing or null. Values are gathered in locals while keys are read in any
 * order, and the object is built after endObject.
 */
package app.meep.data.sourcesImpl.remote.models.paymentmethod

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkCardAdditionalDataJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkCardAdditionalData>() {

    private val options: JsonReader.Options = JsonReader.Options.of("uuid", "url")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "uuid")
    /**
     * A separate nullable adapter lets url accept JSON null without the unexpectedNull check used
     * for uuid.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "url")

    public override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("NetworkCardAdditionalData").append(')')
    }

    public override fun fromJson(reader: JsonReader): NetworkCardAdditionalData {
        reader.beginObject()
        var uuid: String? = null
        var url: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid", reader)
                // An absent url key and an explicit null both leave url as null.
                1 -> url = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return NetworkCardAdditionalData(
            uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
            url = url
        )
    }

    public override fun toJson(writer: JsonWriter, value_: NetworkCardAdditionalData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("url")
        // Whether a null url appears in the output depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
