/*
 * Reads and writes NetworkCampaignLink JSON with Moshi. The constructor fetches the adapters for
 * the three fields once. fromJson loops over keys using an index table and skips unknown ones.
 * After the closing brace it requires type and name, while text may stay null. toJson writes text,
 * type and name in that order.
 */
package app.meep.remote.models.campaigns

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkCampaignLinkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkCampaignLink>() {

    /**
     * Positions 0, 1 and 2 match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "type", "name")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "text")

    private val typeAdapter: JsonAdapter<NetworkCampaignLink.Type> =
        moshi.adapter(NetworkCampaignLink.Type::class.java, emptySet(), "type")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = "GeneratedJsonAdapter(NetworkCampaignLink)"

    override fun fromJson(reader: JsonReader): NetworkCampaignLink {
        var text: String? = null
        var type: NetworkCampaignLink.Type? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An absent or null text both leave it null.
                0 -> text = nullableStringAdapter.fromJson(reader)
                // An explicit null type or name fails at once; a missing key fails only after the
                // loop.
                1 -> type = typeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)

                2 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice, the last value read is used.
        return NetworkCampaignLink(
            text = text,
            type = type ?: throw Util.missingProperty("type", "type", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkCampaignLink?) {
        // Null links are refused; writing null needs a nullSafe wrapper.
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
