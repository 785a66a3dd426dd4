/*
 * Reads and writes a pack description as a JSON object for Moshi, mapping nine keys to the fields
 * of NetworkPacksInfo. fromJson collects each key into a local variable in whatever order the keys
 * arrive, and builds the object only after the JSON object closes. toJson writes the same nine
 * keys in a fixed order. id, expirationDate and quantity are required; the other six may be absent
 * or null.
 */
package app.meep.remote.models.packs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.time.OffsetDateTime

class NetworkPacksInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkPacksInfo>() {
    /**
     * The position of each key here is the index selectName returns, so the branch numbers in
     * fromJson depend on this order, and inserting a key shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "internalProductId",
        "name",
        "description",
        "extraDescription",
        "lastStock",
        "amount",
        "expirationDate",
        "quantity"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    /**
     * Shared by internalProductId, name, description and extraDescription, even though it is
     * registered under the first name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "internalProductId"
    )

    /**
     * javaObjectType asks for the boxed Boolean, so the adapter matches the nullable lastStock
     * property.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "lastStock"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "amount"
    )

    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(
        OffsetDateTime::class.java,
        emptySet(),
        "expirationDate"
    )

    /**
     * Unlike nullableIntAdapter, this asks for the primitive int type; quantity is required, and
     * fromJson rejects a null result.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "quantity"
    )

    /**
     * Unknown keys are skipped, and a repeated key overwrites the earlier value. Required keys are
     * checked twice: a JSON null throws unexpectedNull as soon as it is read, and a missing key
     * throws missingProperty after endObject.
     */
    override fun fromJson(reader: JsonReader): NetworkPacksInfo {
        reader.beginObject()
        var id: String? = null
        var internalProductId: String? = null
        var name: String? = null
        var description: String? = null
        var extraDescription: String? = null
        var lastStock: Boolean? = null
        var amount: Int? = null
        var expirationDate: OffsetDateTime? = null
        var quantity: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume a name it fails to match, so the name has to be
                    // skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    internalProductId = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    description = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    extraDescription = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    lastStock = nullableBooleanAdapter.fromJson(reader)
                }
                6 -> {
                    amount = nullableIntAdapter.fromJson(reader)
                }
                7 -> {
                    expirationDate = offsetDateTimeAdapter.fromJson(reader)
                    if (expirationDate == null) throw Util.unexpectedNull("expirationDate", "expirationDate", reader)
                }
                8 -> {
                    quantity = intAdapter.fromJson(reader)
                    if (quantity == null) throw Util.unexpectedNull("quantity", "quantity", reader)
                }
            }
        }
        reader.endObject()
        // Optional fields pass through as null; for example, an object with only id,
        // expirationDate and quantity yields six nulls.
        return NetworkPacksInfo(
            id ?: throw Util.missingProperty("id", "id", reader),
            internalProductId,
            name,
            description,
            extraDescription,
            lastStock,
            amount,
            expirationDate ?: throw Util.missingProperty("expirationDate", "expirationDate", reader),
            quantity ?: throw Util.missingProperty("quantity", "quantity", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkPacksInfo?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("internalProductId")
        nullableStringAdapter.toJson(writer, value_.internalProductId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("extraDescription")
        nullableStringAdapter.toJson(writer, value_.extraDescription)
        writer.name("lastStock")
        nullableBooleanAdapter.toJson(writer, value_.lastStock)
        writer.name("amount")
        nullableIntAdapter.toJson(writer, value_.amount)
        writer.name("expirationDate")
        offsetDateTimeAdapter.toJson(writer, value_.expirationDate)
        writer.name("quantity")
        intAdapter.toJson(writer, value_.quantity)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 38 is exactly the length of the appended text: 21 characters for the prefix
        // and its parenthesis, 16 for the class name and 1 for the closing parenthesis.
        return buildString(38) { append("GeneratedJsonAdapter(NetworkPacksInfo)") }
    }
}
