/*
 * Converts NetworkAddCard to and from a JSON object with Moshi. Reading matches each key against
 * the options table and stores each recognised value in a local variable. The object is built only
 * after endObject, so missing required keys are found once the whole object has been read. Writing
 * emits the three keys in a fixed order. Both directions share one string adapter and one adapter
 * for the nested card data, both resolved from the Moshi instance when the adapter is constructed.
 */
package app.meep.remote.models.paymentmethod

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkAddCardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkAddCard>() {

    /**
     * The index order here must match the when branches in fromJson: 0 is customerNumber, 1 is
     * paymentMethodToken and 2 is additionalData.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("customerNumber",
                "paymentMethodToken",
                "additionalData")

    /**
     * It is looked up with no qualifier annotations, so the same instance serves both string
     * properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        kotlin.collections.emptySet(),
        "customerNumber")

    private val nullableNetworkCardAdditionalDataAdapter:
            JsonAdapter<NetworkCardAdditionalData?> =
        moshi.adapter(NetworkCardAdditionalData::class.java, kotlin.collections.emptySet(),
            "additionalData")

    override fun fromJson(reader: JsonReader): NetworkAddCard {
        var customerNumber: String? = null
        var paymentMethodToken: String? = null
        var additionalData: NetworkCardAdditionalData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // An explicit JSON null for a required string throws here, before the
                    // missing-property check runs. A repeated key overwrites the earlier value.
                    customerNumber = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("customerNumber", "customerNumber", reader)
                }
                1 -> {
                    paymentMethodToken = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("paymentMethodToken", "paymentMethodToken", reader)
                }
                // additionalData accepts null, so an explicit null and an absent key both leave it
                // null.
                2 ->
                    additionalData = this.nullableNetworkCardAdditionalDataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required fields are checked in argument order, so when both are absent the error
        // names customerNumber.
        return NetworkAddCard(
            customerNumber = customerNumber ?: throw
                    Util.missingProperty("customerNumber", "customerNumber", reader),
            paymentMethodToken = paymentMethodToken ?: throw
                    Util.missingProperty("paymentMethodToken",
                            "paymentMethodToken",
                            reader),
            additionalData = additionalData)
    }

    override fun toJson(writer: JsonWriter, value_: NetworkAddCard?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customerNumber")
        this.stringAdapter.toJson(writer, value_.customerNumber)
        writer.name("paymentMethodToken")
        this.stringAdapter.toJson(writer, value_.paymentMethodToken)
        writer.name("additionalData")
        this.nullableNetworkCardAdditionalDataAdapter.toJson(writer, value_.additionalData)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("NetworkAddCard").append(')')
    }
}
