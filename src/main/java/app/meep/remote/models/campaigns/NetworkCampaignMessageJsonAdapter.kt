/*
 * Reads and writes a campaign message as a JSON object for a Moshi instance, with text required
 * and icon and backgroundColor optional. fromJson walks the object once and matches each key
 * against the options table. It then hands the value to one of two string adapters by that key's
 * index. toJson writes the three keys in a fixed order.
 */
package app.meep.remote.models.campaigns

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkCampaignMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkCampaignMessage>() {
    /**
     * selectName returns the position of a key in this list, so the index branches in fromJson
     * must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "icon", "backgroundColor")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "text")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "icon")

    override fun fromJson(reader: JsonReader): NetworkCampaignMessage {
        var text: String? = null
        var icon: String? = null
        var backgroundColor: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for text fails here, while an absent text fails later when
                // the message is built.
                0 -> text = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("text", "text", reader)
                1 -> icon = nullableStringAdapter.fromJson(reader)
                2 -> backgroundColor = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields do not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return NetworkCampaignMessage(
            text = text ?: throw Util.missingProperty("text", "text", reader),
            icon = icon,
            backgroundColor = backgroundColor,
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkCampaignMessage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value.icon)
        writer.name("backgroundColor")
        nullableStringAdapter.toJson(writer, value.backgroundColor)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"NetworkCampaignMessage"})"
}
