/*
 * Converts NetworkPurchasedTicket to and from JSON with Moshi's streaming reader and writer.
 * fromJson reads the object's keys in one pass, matches each against a fixed option table and
 * keeps the values in locals. Only after the object closes does it check that every required
 * string arrived, so key order in the input does not matter. toJson writes all six keys in a fixed
 * order, including cancelationDate when it is null. The value adapters are looked up from Moshi
 * once, at construction, and reused on every call.
 */
package app.meep.data.sourcesImpl.remote.models.myTickets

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
     * The index order here must match the when branches in fromJson, with 0 for id through 5 for
     * cancelationDate.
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
     * One String adapter is shared by all five non-null string fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Building this adapter needs an OffsetDateTime adapter registered on the Moshi instance, and
     * the lookup runs at construction, so a missing one fails here rather than during parsing.
     */
    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "cancelationDate")

    override fun toString(): String =
        buildString(44) {
            append("GeneratedJsonAdapter(").append("NetworkPurchasedTicket").append(')')
        }

    /**
     * A required key that is present with a JSON null fails at once with unexpectedNull. A key
     * that never appears fails after endObject with missingProperty. For example, {"id":"a"} gets
     * through the loop, then throws missingProperty for internalProductId.
     */
    override fun fromJson(reader: JsonReader): NetworkPurchasedTicket {
        reader.beginObject()

        var id: String? = null

        var internalProductId: String? = null

        var name: String? = null

        var purchaseCode: String? = null

        var imageId: String? = null

        var cancelationDate: OffsetDateTime? = null

        while (reader.hasNext()) {
            // A result of -1 means the key is not in options, and both the name and the value must
            // be skipped to keep the reader on the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    internalProductId = stringAdapter.fromJson(reader)
                    if (internalProductId == null) {
                        throw Util.unexpectedNull("internalProductId", "internalProductId", reader)
                    }
                }

                2 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }

                3 -> {
                    purchaseCode = stringAdapter.fromJson(reader)
                    if (purchaseCode == null) {
                        throw Util.unexpectedNull("purchaseCode", "purchaseCode", reader)
                    }
                }

                4 -> {
                    imageId = stringAdapter.fromJson(reader)
                    if (imageId == null) {
                        throw Util.unexpectedNull("imageId", "imageId", reader)
                    }
                }

                5 -> {
                    // An absent key and an explicit null both leave this null, which the mapping
                    // treats as a cancelable ticket.
                    cancelationDate = nullableOffsetDateTimeAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // The checks run in constructor order, so only the first missing field is reported.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (internalProductId == null) {
            throw Util.missingProperty("internalProductId", "internalProductId", reader)
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        if (purchaseCode == null) {
            throw Util.missingProperty("purchaseCode", "purchaseCode", reader)
        }
        if (imageId == null) {
            throw Util.missingProperty("imageId", "imageId", reader)
        }
        return NetworkPurchasedTicket(
            id = id,
            internalProductId = internalProductId,
            name = name,
            purchaseCode = purchaseCode,
            imageId = imageId,
            cancelationDate = cancelationDate,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: NetworkPurchasedTicket?,
    ) {
        // A null value is rejected, so callers that need to write null must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("internalProductId")
        stringAdapter.toJson(writer, value_.internalProductId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("purchaseCode")
        stringAdapter.toJson(writer, value_.purchaseCode)
        writer.name("imageId")
        stringAdapter.toJson(writer, value_.imageId)
        writer.name("cancelationDate")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.cancelationDate)
        writer.endObject()
    }
}
