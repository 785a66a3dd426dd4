/*
 * Converts NetworkAddPhysicalCardRequest to and from a one-key JSON object whose only required
 * value is cardNumber. Unknown keys are skipped while reading. The object is built after
 * endObject, so an absent cardNumber shows up as a missing-property error.
 */
package app.meep.remote.models.paymentmethod

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkAddPhysicalCardRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkAddPhysicalCardRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("cardNumber")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        kotlin.collections.emptySet(),
        "cardNumber")

    override fun fromJson(reader: JsonReader): NetworkAddPhysicalCardRequest {
        var cardNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for cardNumber and -1 for any other key. Unknown keys are
            // consumed name first, then value, so the reader stays aligned.
            when (reader.selectName(this.options)) {
                0 -> {
                    cardNumber = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("cardNumber", "cardNumber", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkAddPhysicalCardRequest(
            cardNumber = cardNumber ?: throw Util.missingProperty("cardNumber", "cardNumber", reader))
    }

    override fun toJson(writer: JsonWriter, value_: NetworkAddPhysicalCardRequest?) {
        // A null request object is rejected here; nullSafe is needed to write one.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardNumber")
        this.stringAdapter.toJson(writer, value_.cardNumber)
        writer.endObject()
    }

    /**
     * The capacity of 51 is 21 prefix characters, 29 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("NetworkAddPhysicalCardRequest").append(')')
    }
}
