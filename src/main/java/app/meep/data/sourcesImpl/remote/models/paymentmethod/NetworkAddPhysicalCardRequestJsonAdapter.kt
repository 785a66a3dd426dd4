/*
 * Writes NetworkAddPhysicalCardRequest as a one-key JSON object and reads it back with Moshi.
 * fromJson ignores any key other than cardNumber and throws if cardNumber is missing or null.
 * toJson writes just that key.
 */
package app.meep.data.sourcesImpl.remote.models.paymentmethod

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class NetworkAddPhysicalCardRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkAddPhysicalCardRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "cardNumber",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "cardNumber",
        )

    /**
     * Capacity 51 is the length of the appended text.
     */
    override fun toString(): String = buildString(51) { append("GeneratedJsonAdapter(NetworkAddPhysicalCardRequest)") }

    override fun fromJson(reader: JsonReader): NetworkAddPhysicalCardRequest {
        reader.beginObject()

        var cardNumber: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A repeated cardNumber key keeps the last value; a JSON null throws
                // unexpectedNull.
                0 -> cardNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardNumber", "cardNumber", reader)
            }
        }

        reader.endObject()
        // An empty object {} reaches here with cardNumber still null and throws missingProperty.
        return NetworkAddPhysicalCardRequest(
            cardNumber = cardNumber ?: throw Util.missingProperty("cardNumber", "cardNumber", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkAddPhysicalCardRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("cardNumber")
        stringAdapter.toJson(writer, value_.cardNumber)
        writer.endObject()
    }
}
