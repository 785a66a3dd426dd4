/*
 * Converts NetworkAddCard to and from a JSON object with Moshi. fromJson gathers the three keys
 * into locals while skipping unknown ones, then builds the object. customerNumber and
 * paymentMethodToken must be present and non-null, while additionalData may be missing or null.
 * toJson writes the keys in the same order and hands the nested object to an adapter resolved from
 * Moshi for NetworkCardAdditionalData. The options indices, the when branches and the written
 * names must stay in step.
 */
package app.meep.data.sourcesImpl.remote.models.paymentmethod

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class NetworkAddCardJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkAddCard>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "customerNumber",
            "paymentMethodToken",
            "additionalData",
        )

    /**
     * Shared by both required string fields, customerNumber and paymentMethodToken.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "customerNumber",
        )

    /**
     * Resolved when this adapter is constructed, so a failed lookup surfaces then rather than at
     * the first parse.
     */
    private val nullableNetworkCardAdditionalDataAdapter: JsonAdapter<NetworkCardAdditionalData?> =
        moshi.adapter(
            NetworkCardAdditionalData::class.java,
            emptySet(),
            "additionalData",
        )

    /**
     * Capacity 36 is the exact length of the appended text.
     */
    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(NetworkAddCard)") }

    override fun fromJson(reader: JsonReader): NetworkAddCard {
        reader.beginObject()

        var customerNumber: String? = null
        var paymentMethodToken: String? = null
        var additionalData: NetworkCardAdditionalData? = null

        while (reader.hasNext()) {
            // If a key is repeated, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> customerNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerNumber", "customerNumber", reader)
                1 -> paymentMethodToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentMethodToken", "paymentMethodToken", reader)
                2 -> additionalData = nullableNetworkCardAdditionalDataAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        // Example: {"customerNumber":"a","paymentMethodToken":"b"} yields additionalData = null,
        // while dropping paymentMethodToken throws missingProperty here.
        return NetworkAddCard(
            customerNumber = customerNumber ?: throw Util.missingProperty("customerNumber", "customerNumber", reader),
            paymentMethodToken = paymentMethodToken ?: throw Util.missingProperty("paymentMethodToken", "paymentMethodToken", reader),
            additionalData = additionalData,
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkAddCard?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("customerNumber")
        stringAdapter.toJson(writer, value_.customerNumber)
        writer.name("paymentMethodToken")
        stringAdapter.toJson(writer, value_.paymentMethodToken)
        writer.name("additionalData")
        nullableNetworkCardAdditionalDataAdapter.toJson(writer, value_.additionalData)
        writer.endObject()
    }
}
