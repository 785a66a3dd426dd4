/*
 * Reads and writes NetworkBuyProductResponse as a JSON object with a single "message" key.
 * fromJson matches keys against options and hands the value to the nullable string adapter. toJson
 * always writes the key, even when the message is null.
 */
package app.meep.remote.models.booking.transaction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkBuyProductResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkBuyProductResponse>() {
    /**
     * An absent key, a JSON null, or an object with only unknown keys all give a response with a
     * null message. A repeated key keeps its last value.
     */
    public override fun fromJson(reader: JsonReader): NetworkBuyProductResponse {
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys not in options give -1 and are skipped together with their values.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> message = this.nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return NetworkBuyProductResponse(message)
    }

    override fun toJson(writer: JsonWriter, value_: NetworkBuyProductResponse?) {
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    public override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("NetworkBuyProductResponse")
            append(')')
        }

    private val options: JsonReader.Options = JsonReader.Options.of("message")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")
}
