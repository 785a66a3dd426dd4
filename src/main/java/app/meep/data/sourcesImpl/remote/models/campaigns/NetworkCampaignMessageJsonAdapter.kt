/*
 * Converts NetworkCampaignMessage to and from JSON through Moshi. fromJson reads each key into a
 * local variable, matching it by index against options, and builds the message once the object
 * closes. toJson writes all three keys in a fixed order. Both string adapters come from the Moshi
 * passed to the constructor.
 */
package app.meep.data.sourcesImpl.remote.models.campaigns

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkCampaignMessageJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkCampaignMessage>() {
    private val options = JsonReader.Options.of("text", "icon", "backgroundColor")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "icon")

    override fun fromJson(reader: JsonReader): NetworkCampaignMessage? {
        var text: String? = null
        var icon: String? = null
        var backgroundColor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for an unknown key, which is then
            // skipped along with its value. If a key appears twice, the later value overwrites the
            // earlier one.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    text = stringAdapter.fromJson(reader)
                    // An explicit null text fails here, while a missing text fails only when the
                    // message is built below.
                    if (text == null) throw Util.unexpectedNull("text", "text", reader)
                }
                // A missing or null icon or backgroundColor ends up as null; for example,
                // {"text":"Hi"} gives icon = null and backgroundColor = null.
                1 -> icon = this.nullableStringAdapter.fromJson(reader)
                2 -> backgroundColor = this.nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return NetworkCampaignMessage(
            text = text ?: throw Util.missingProperty("text", "text", reader),
            icon = icon,
            backgroundColor = backgroundColor
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkCampaignMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("icon")
        this.nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("backgroundColor")
        this.nullableStringAdapter.toJson(writer, value_.backgroundColor)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(44) { append("GeneratedJsonAdapter(NetworkCampaignMessage)") }
}
