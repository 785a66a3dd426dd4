/*
 * Converts NetworkZoneCardProduct to and from a JSON object with Moshi. fromJson reads the keys
 * once, matches each against options by index and passes its value to a delegate adapter fetched
 * in the constructor, skipping unknown keys. Only id must be present and non-null. toJson writes
 * all sixteen keys in a fixed order.
 */
package app.meep.remote.models.fare

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.meep.remote.models.NetworkFarePrice
import java.time.OffsetDateTime

/**
 * Delegates are fetched from this Moshi instance once, at construction, so types such as
 * NetworkFarePrice and OffsetDateTime use whatever adapters it has registered.
 */
class NetworkZoneCardProductJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkZoneCardProduct>() {
    /**
     * A name's position here is the index selectName returns, so it must stay in step with the
     * when branches in fromJson; swapping zoneid and quantity here would swap those two values.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of(
            "id", "czid", "name", "finalPrice",
            "zoneid", "quantity", "description", "extraDescription", "imageDetailUrl", "imageExpiredUrl",
            "imageUrl", "productType", "isWallet", "openPrice", "lastStock", "emissionStartDate"
        )

    /**
     * Also backs nullableStringAdapter, since both come from the same String lookup; null
     * rejection for id comes from the checks in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "id"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "czid"
    )

    private val nullableNetworkFarePriceAdapter: JsonAdapter<NetworkFarePrice?> = moshi.adapter(
        NetworkFarePrice::class.java, emptySet(), "finalPrice"
    )
    /**
     * The boxed Integer class is requested so the result can be null; zoneid and quantity both use
     * this adapter, just as isWallet, openPrice and lastStock share the boxed Boolean adapter
     * below.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "zoneid")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isWallet")

    /**
     * Moshi has no built-in java.time adapter, so the Moshi instance must have one registered for
     * OffsetDateTime.
     */
    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "emissionStartDate")

    /**
     * Fields start null and are set only when their key appears; a repeated key overwrites the
     * earlier value, and missing keys other than id leave their field null.
     */
    override fun fromJson(reader: JsonReader): NetworkZoneCardProduct {
        reader.beginObject()
        var id: String? = null
        var czid: String? = null
        var name: String? = null
        var finalPrice: NetworkFarePrice? = null
        var zoneid: Int? = null
        var quantity: Int? = null
        var description: String? = null
        var extraDescription: String? = null
        var imageDetailUrl: String? = null
        var imageExpiredUrl: String? = null
        var imageUrl: String? = null
        var productType: String? = null
        var isWallet: Boolean? = null
        var openPrice: Boolean? = null
        var lastStock: Boolean? = null
        var emissionStartDate: OffsetDateTime? = null
        while (reader.hasNext()) {
            // On a match, selectName consumes the key and returns its index in options; -1 means
            // no match and leaves the key unread.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // A present but null id, as in {"id": null}, is rejected here with a
                    // JsonDataException naming the field.
                    if (id == null) {
                        throw Util.unexpectedNull(
                            "id", "id", reader
                        )
                    }
                }
                1 -> {
                    czid = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    finalPrice = nullableNetworkFarePriceAdapter.fromJson(reader)
                }
                4 -> {
                    zoneid = nullableIntAdapter.fromJson(reader)
                }
                5 -> {
                    quantity = nullableIntAdapter.fromJson(reader)
                }
                6 -> {
                    description = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    extraDescription = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    imageDetailUrl = nullableStringAdapter.fromJson(reader)
                }
                9 -> {
                    imageExpiredUrl = nullableStringAdapter.fromJson(reader)
                }
                10 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                }
                11 -> {
                    productType = nullableStringAdapter.fromJson(reader)
                }
                12 -> {
                    isWallet = nullableBooleanAdapter.fromJson(reader)
                }
                13 -> {
                    openPrice = nullableBooleanAdapter.fromJson(reader)
                }
                14 -> {
                    lastStock = nullableBooleanAdapter.fromJson(reader)
                }
                15 -> {
                    emissionStartDate = nullableOffsetDateTimeAdapter.fromJson(reader)
                }
                -1 -> {
                    // Both the key and its value must be consumed, or the loop would resume on the
                    // wrong token.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Catches an object with no id key at all, e.g. {"name":"x"}.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        // Named arguments make the order here irrelevant; the image URLs are listed differently
        // from the constructor.
        return NetworkZoneCardProduct(
            id = id,
            czid = czid,
            name = name,
            finalPrice = finalPrice,
            zoneid = zoneid,
            quantity = quantity,
            description = description,
            extraDescription = extraDescription,
            imageUrl = imageUrl,
            imageDetailUrl = imageDetailUrl,
            imageExpiredUrl = imageExpiredUrl,
            productType = productType,
            isWallet = isWallet,
            openPrice = openPrice,
            lastStock = lastStock,
            emissionStartDate = emissionStartDate
        )
    }

    /**
     * Null fields still go through their delegate; whether they appear as JSON null depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: NetworkZoneCardProduct?) {
        // Wrapping this adapter with nullSafe() writes a JSON null instead of reaching this throw.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("czid")
        nullableStringAdapter.toJson(writer, value_.czid)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("finalPrice")
        nullableNetworkFarePriceAdapter.toJson(writer, value_.finalPrice)
        writer.name("zoneid")
        nullableIntAdapter.toJson(writer, value_.zoneid)
        writer.name("quantity")
        nullableIntAdapter.toJson(writer, value_.quantity)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("extraDescription")
        nullableStringAdapter.toJson(writer, value_.extraDescription)
        writer.name("imageDetailUrl")
        nullableStringAdapter.toJson(writer, value_.imageDetailUrl)
        writer.name("imageExpiredUrl")
        nullableStringAdapter.toJson(writer, value_.imageExpiredUrl)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("productType")
        nullableStringAdapter.toJson(writer, value_.productType)
        writer.name("isWallet")
        nullableBooleanAdapter.toJson(writer, value_.isWallet)
        writer.name("openPrice")
        nullableBooleanAdapter.toJson(writer, value_.openPrice)
        writer.name("lastStock")
        nullableBooleanAdapter.toJson(writer, value_.lastStock)
        writer.name("emissionStartDate")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.emissionStartDate)
        writer.endObject()
    }

    override fun toString(): String {
        // 44 is the exact result length: 21 characters of prefix, 22 of class name and one closing
        // parenthesis.
        return buildString(44) {
            append("GeneratedJsonAdapter(")
                .append("NetworkZoneCardProduct")
                .append(')')
        }
    }
}
