/*
 * Converts NetworkUserCard to and from a JSON object with Moshi, delegating each field to an
 * adapter obtained once in the constructor. Reading matches key names against a prebuilt options
 * table, collects values in local nullables and builds the object only after the closing brace.
 * Writing emits both fields in a fixed order. customerNumber must be present and non-null, while
 * additionalData may be absent or null.
 */
package app.meep.remote.models.paymentmethod

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class NetworkUserCardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkUserCard>() {
    /**
     * Index order here fixes the when branches in fromJson: 0 is customerNumber, 1 is
     * additionalData.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("customerNumber",
        "additionalData")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "customerNumber")

    private val nullableNetworkAdditionalDataAdapter:
            JsonAdapter<NetworkAdditionalData?> = moshi.adapter(NetworkAdditionalData::class.java,
        emptySet(), "additionalData")

    override fun fromJson(reader: JsonReader): NetworkUserCard {
        var customerNumber: String? = null
        var additionalData: NetworkAdditionalData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here, while a missing key fails later when the
                // object is constructed.
                0 -> customerNumber = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("customerNumber", "customerNumber", reader)
                1 -> additionalData = nullableNetworkAdditionalDataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkUserCard(
            customerNumber = customerNumber ?: throw Util.missingProperty("customerNumber",
                "customerNumber", reader),
            additionalData = additionalData
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkUserCard?) {
        if (value_ == null) {
            // Writing a null card throws, so callers needing null output must use nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customerNumber")
        stringAdapter.toJson(writer, value_.customerNumber)
        writer.name("additionalData")
        nullableNetworkAdditionalDataAdapter.toJson(writer, value_.additionalData)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(37) { append("GeneratedJsonAdapter(").append("NetworkUserCard").append(')') }
}
