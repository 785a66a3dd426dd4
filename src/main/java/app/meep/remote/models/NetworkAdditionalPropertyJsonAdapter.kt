/*
 * Maps NetworkAdditionalProperty to and from a single-key JSON object in which passengerType may
 * be missing or null. Both cases give a null field, so no check follows the read loop.
 */
package app.meep.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkAdditionalPropertyJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkAdditionalProperty>() {

    private val options = JsonReader.Options.of(
        "passengerType",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "passengerType",
    )

    override fun fromJson(reader: JsonReader): NetworkAdditionalProperty {
        reader.beginObject()
        var passengerType: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Any other key is skipped along with its value, so {"x":1} parses to a null
                    // passengerType.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> passengerType = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return NetworkAdditionalProperty(passengerType)
    }

    override fun toJson(writer: JsonWriter, value_: NetworkAdditionalProperty?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("passengerType")
        // A null passengerType reaches the writer as a null value; whether the key then appears in
        // the output depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.passengerType)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NetworkAdditionalProperty)"
    }
}
