/*
 * Reads and writes NetworkPurchaseTicketRequestItem as a JSON object with two required integer
 * keys, id and quantity. fromJson skips unknown keys and rejects both explicit nulls and absent
 * keys. toJson writes id and then quantity.
 */
package app.meep.data.sourcesImpl.remote.models.myTickets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class NetworkPurchaseTicketRequestItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkPurchaseTicketRequestItem>() {
    private val options = JsonReader.Options.of("id", "quantity")

    /**
     * One primitive Int adapter serves both keys. A non-integral number such as 1.5 makes it throw
     * rather than truncate.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "id")

    override fun fromJson(reader: JsonReader): NetworkPurchaseTicketRequestItem {
        var id: Int? = null
        var quantity: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is id and 1 is quantity, following the options order; -1 skips an unknown
            // key along with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    quantity = intAdapter.fromJson(reader)
                    if (quantity == null) {
                        throw Util.unexpectedNull("quantity", "quantity", reader)
                    }
                }
            }
        }
        reader.endObject()

        // For example, {"id":7} reaches this point with quantity null and throws missingProperty
        // for quantity.
        return NetworkPurchaseTicketRequestItem(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkPurchaseTicketRequestItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("quantity")
        intAdapter.toJson(writer, value_.quantity)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 54 equals 20 + 1 + 32 + 1 characters, the exact length of the result.
        return buildString(54) {
            append("GeneratedJsonAdapter")
                .append('(')
                .append("NetworkPurchaseTicketRequestItem")
                .append(')')
        }
    }
}
