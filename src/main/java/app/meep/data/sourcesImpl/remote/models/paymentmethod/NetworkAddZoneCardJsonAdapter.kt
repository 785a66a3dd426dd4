/*
 * Reads and writes NetworkAddZoneCard as a JSON object with the keys cardNumber and
 * customerNumber. Both directions share one String adapter, taken from the Moshi instance at
 * construction. fromJson collects values into nullable locals while it loops over names, and
 * builds the object only after endObject, so key order in the input doesn't matter.
 */
package app.meep.data.sourcesImpl.remote.models.paymentmethod

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkAddZoneCardJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkAddZoneCard>() {

    /**
     * The index order here fixes the when branches in fromJson: 0 is cardNumber and 1 is
     * customerNumber, so reordering the names breaks the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cardNumber", "customerNumber")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "cardNumber")

    public override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("NetworkAddZoneCard").append(')')
    }

    public override fun fromJson(reader: JsonReader): NetworkAddZoneCard {
        reader.beginObject()
        var cardNumber: String? = null
        var customerNumber: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys (-1) are skipped together with their values, so extra fields in
                    // the input are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> cardNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardNumber", "cardNumber", reader)
                1 -> customerNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerNumberOrPin", "customerNumber", reader)
            }
        }
        reader.endObject()
        // A key missing from the input throws missingProperty here, while an explicit JSON null
        // has already thrown unexpectedNull inside the loop.
        return NetworkAddZoneCard(
            cardNumber = cardNumber ?: throw Util.missingProperty("cardNumber", "cardNumber", reader),
            customerNumberOrPin = customerNumber ?: throw Util.missingProperty("customerNumberOrPin", "customerNumber", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: NetworkAddZoneCard?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardNumber")
        stringAdapter.toJson(writer, value_.cardNumber)
        writer.name("customerNumber")
        stringAdapter.toJson(writer, value_.customerNumberOrPin)
        writer.endObject()
    }
}
