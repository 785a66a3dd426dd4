/*
 * Converts NetworkPurchasedTicket to and from a JSON object with Moshi. fromJson reads names in
 * any order and matches each against options by index. It keeps each value in a local and builds
 * the ticket only after the object closes, so required fields that never appeared are reported at
 * that point. toJson writes the six names in a fixed order. One string adapter serves the five
 * required fields, and a separate nullable adapter serves the date.
 */
package app.meep.remote.models.myTickets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

internal class NetworkPurchasedTicketJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkPurchasedTicket>() {

    /**
     * The order here must match the when branches in fromJson: selectName returns 0 for "id"
     * through 5 for "cancelationDate", and -1 for any other name.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "internalProductId",
            "name",
            "purchaseCode",
            "imageId",
            "cancelationDate",
        )

    /**
     * The same instance reads and writes all five non-null String fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Allowed to yield null, so fromJson keeps a JSON null for the date as it is, unlike the
     * string fields.
     */
    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "cancelationDate")

    /**
     * 44 is only the builder's starting capacity; the result reads
     * GeneratedJsonAdapter(NetworkPurchasedTicket).
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(")
        append("NetworkPurchasedTicket")
        append(')')
    }

    /**
     * The locals start as null so the code after the loop can tell a key that never appeared; if a
     * key repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): NetworkPurchasedTicket {
        var id: String? = null
        var internalProductId: String? = null
        var name: String? = null
        var purchaseCode: String? = null
        var imageId: String? = null
        var cancelationDate: OffsetDateTime? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                 // An explicit JSON null for a required field fails here at once, while a field
                 // that is absent fails only after endObject.
                 0 -> { id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                     "id", "id", reader
                 ) }
                 1 -> { internalProductId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                     "internalProductId", "internalProductId", reader
                 ) }
                 2 -> { name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                     "name", "name", reader
                 ) }
                 3 -> { purchaseCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                     "purchaseCode", "purchaseCode", reader
                 ) }
                 4 -> { imageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                     "imageId", "imageId", reader
                 ) }
                 // There is no null check, so a missing key and a JSON null both leave
                 // cancelationDate null.
                 5 -> cancelationDate = nullableOffsetDateTimeAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // For example, {"id":"a","name":"n"} throws missingProperty for internalProductId, the
        // first absent field checked in this order.
        return NetworkPurchasedTicket(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            internalProductId = internalProductId ?: throw Util.missingProperty("internalProductId", "internalProductId", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            purchaseCode = purchaseCode ?: throw Util.missingProperty("purchaseCode", "purchaseCode", reader),
            imageId = imageId ?: throw Util.missingProperty("imageId", "imageId", reader),
            cancelationDate = cancelationDate,
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkPurchasedTicket?) {
        // A null value is rejected instead of being written as JSON null; wrapping with nullSafe
        // is the way to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id"); stringAdapter.toJson(writer, value_.id)
        writer.name("internalProductId"); stringAdapter.toJson(writer, value_.internalProductId)
        writer.name("name"); stringAdapter.toJson(writer, value_.name)
        writer.name("purchaseCode"); stringAdapter.toJson(writer, value_.purchaseCode)
        writer.name("imageId"); stringAdapter.toJson(writer, value_.imageId)
        writer.name("cancelationDate"); nullableOffsetDateTimeAdapter.toJson(writer, value_.cancelationDate)
        writer.endObject()
    }
}
