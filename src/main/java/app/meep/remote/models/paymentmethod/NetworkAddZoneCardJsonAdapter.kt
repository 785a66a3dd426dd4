/*
 * Maps NetworkAddZoneCard to a JSON object with the keys cardNumber and customerNumber, the second
 * bound to the Kotlin property customerNumberOrPin. Reading matches keys by index, skips all
 * others and requires both strings. Writing always emits both keys in the same order. Both
 * directions reuse one string adapter.
 */
package app.meep.remote.models.paymentmethod

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkAddZoneCardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkAddZoneCard>() {

    /**
     * These are JSON names, not property names, so index 1 matches customerNumber.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cardNumber", "customerNumber")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        kotlin.collections.emptySet(),
        "cardNumber")

    override fun fromJson(reader: JsonReader): NetworkAddZoneCard {
        var cardNumber: String? = null
        var customerNumberOrPin: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    cardNumber = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("cardNumber", "cardNumber", reader)
                }
                1 -> {
                    // Errors pass the property name first and the JSON key second, so a failure
                    // names both customerNumberOrPin and customerNumber.
                    customerNumberOrPin = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("customerNumberOrPin", "customerNumber", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkAddZoneCard(
            cardNumber = cardNumber ?: throw Util.missingProperty("cardNumber", "cardNumber", reader),
            customerNumberOrPin = customerNumberOrPin ?: throw
                    Util.missingProperty("customerNumberOrPin", "customerNumber", reader))
    }

    override fun toJson(writer: JsonWriter, value_: NetworkAddZoneCard?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardNumber")
        this.stringAdapter.toJson(writer, value_.cardNumber)
        // The value is written under the JSON key that fromJson reads, so a round trip keeps it.
        writer.name("customerNumber")
        this.stringAdapter.toJson(writer, value_.customerNumberOrPin)
        writer.endObject()
    }

    /**
     * The capacity of 40 is 21 for the prefix, 18 for NetworkAddZoneCard and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("NetworkAddZoneCard").append(')')
    }
}
