/*
 * Reads and writes NetworkCampaignLink JSON through Moshi, with one delegate adapter per field
 * type built at construction. fromJson scans the keys once, skipping any it does not know, and
 * then requires type and name while text may remain null. toJson writes text, type and name in
 * that order.
 */
package app.meep.data.sourcesImpl.remote.models.campaigns

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NetworkCampaignLinkJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkCampaignLink>()
{
    /**
     * Positions 0, 1 and 2 of these names are the branch numbers used by fromJson, so this order
     * is part of the parsing logic.
     */
    private val options = JsonReader.Options.of("text",
            "type",
            "name")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(),
            "text")

    private val typeAdapter =
            moshi.adapter<NetworkCampaignLink.Type>(NetworkCampaignLink.Type::class.java,
            emptySet(), "type")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")

    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("NetworkCampaignLink").append(')') }

    override fun fromJson(reader: JsonReader): NetworkCampaignLink {
        var text: String? = null
        var type: NetworkCampaignLink.Type? = null
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> text = nullableStringAdapter.fromJson(reader)
                // A present but null type or name throws unexpectedNull immediately. If the key is
                // missing instead, missingProperty is thrown when the object is built.
                1 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, the input {"name":"x"} gets past the loop but fails here with
        // missingProperty for type, even though name was read.
        return NetworkCampaignLink(text = text, type = type ?: throw Util.missingProperty("type",
                "type", reader), name = name ?: throw Util.missingProperty("name", "name",
                reader))
    }

    override fun toJson(writer: JsonWriter, value_: NetworkCampaignLink?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
