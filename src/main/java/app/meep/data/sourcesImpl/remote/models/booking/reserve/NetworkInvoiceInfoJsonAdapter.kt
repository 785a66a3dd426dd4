/*
 * Serializes NetworkInvoiceInfo to and from a JSON object with three optional string keys, all
 * handled by one nullable String adapter. fromJson ignores unknown keys, keeps the last value of a
 * repeated key, and leaves absent keys null, so an empty object {} yields three nulls. toJson
 * writes the same three keys in the order of the options table.
 */
package app.meep.data.sourcesImpl.remote.models.booking.reserve

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkInvoiceInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkInvoiceInfo>() {
    /**
     * The order of these names gives the branch indices in fromJson: 0 is invoiceFileBase64, 1 is
     * message and 2 is type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("invoiceFileBase64", "message", "type")
    /**
     * Shared by all three fields, even though it is labelled with invoiceFileBase64.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "invoiceFileBase64")

    override fun toString(): String =
        buildString(40) { append("GeneratedJsonAdapter(NetworkInvoiceInfo)") }


    override fun fromJson(reader: JsonReader): NetworkInvoiceInfo {
        var invoiceFileBase64: String? = null
        var message: String? = null
        var type: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> invoiceFileBase64 = nullableStringAdapter.fromJson(reader)

                1 -> message = nullableStringAdapter.fromJson(reader)

                2 -> type = nullableStringAdapter.fromJson(reader)
            }
        }

        reader.endObject()


        return NetworkInvoiceInfo(
            invoiceFileBase64 = invoiceFileBase64,
            message = message,
            type = type
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkInvoiceInfo?) {
        // A null value is rejected outright; nullSafe() is the way to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("invoiceFileBase64")
        nullableStringAdapter.toJson(writer, value_.invoiceFileBase64)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
