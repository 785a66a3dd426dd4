/*
 * Reads and writes NetworkZoneCardProduct as a JSON object with sixteen members. fromJson takes
 * the members in whatever order they arrive and reads each through a shared adapter chosen by
 * value type. Each value is kept in a local variable, and unknown members are skipped. After the
 * object closes, only id is checked: a product without id fails, while every other field falls
 * back to null. toJson writes all sixteen names in declaration order and passes nullable values to
 * the writer unchanged.
 */
package app.meep.data.sourcesImpl.remote.models.fare

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.time.OffsetDateTime

internal class NetworkZoneCardProductJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkZoneCardProduct>() {
    /**
     * selectName returns an index into this list, and the when branches in fromJson match on it.
     * The 16 names map to 0 through 15, so a new member is appended here and given the next branch
     * number.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "czid",
            "name",
            "finalPrice",
            "zoneid",
            "quantity",
            "description",
            "extraDescription",
            "imageDetailUrl",
            "imageExpiredUrl",
            "imageUrl",
            "productType",
            "isWallet",
            "openPrice",
            "lastStock",
            "emissionStartDate",
        )

    /**
     * Used only for id; a null it returns becomes an unexpectedNull error in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    /**
     * One instance serves all eight optional text members, from czid through productType.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "czid",
        )

    private val nullableNetworkFarePriceAdapter: JsonAdapter<NetworkFarePrice?> =
        moshi.adapter(
            NetworkFarePrice::class.java,
            emptySet(),
            "finalPrice",
        )

    /**
     * javaObjectType requests the boxed Integer, so zoneid and quantity can hold null; both share
     * this instance.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "zoneid",
        )

    /**
     * Shared by isWallet, openPrice and lastStock.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "isWallet",
        )

    /**
     * Moshi has no built-in java.time adapter, so the Moshi passed in must already carry one for
     * OffsetDateTime; otherwise this lookup fails when the adapter is constructed.
     */
    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter(
            OffsetDateTime::class.java,
            emptySet(),
            "emissionStartDate",
        )

    /**
     * 44 is the exact length of the string built here: 21 + 22 + 1 characters.
     */
    override fun toString(): String =
        buildString(44) {
            append("GeneratedJsonAdapter(").append("NetworkZoneCardProduct").append(')')
        }

    override fun fromJson(reader: JsonReader): NetworkZoneCardProduct {
        // Every local starts null so a member that never appears stays null; for the optional
        // fields, absent and explicit null end the same.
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
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for id is rejected at once rather than at the missing-property
                // check.
                0 -> {
                    id =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader,
                        )
                }

                // Optional members take null directly; a repeated key overwrites the earlier
                // value, so the last one wins.
                1 -> czid = nullableStringAdapter.fromJson(reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> finalPrice = nullableNetworkFarePriceAdapter.fromJson(reader)
                4 -> zoneid = nullableIntAdapter.fromJson(reader)
                5 -> quantity = nullableIntAdapter.fromJson(reader)
                6 -> description = nullableStringAdapter.fromJson(reader)
                7 -> extraDescription = nullableStringAdapter.fromJson(reader)
                8 -> imageDetailUrl = nullableStringAdapter.fromJson(reader)
                9 -> imageExpiredUrl = nullableStringAdapter.fromJson(reader)
                10 -> imageUrl = nullableStringAdapter.fromJson(reader)
                11 -> productType = nullableStringAdapter.fromJson(reader)
                12 -> isWallet = nullableBooleanAdapter.fromJson(reader)
                13 -> openPrice = nullableBooleanAdapter.fromJson(reader)
                14 -> lastStock = nullableBooleanAdapter.fromJson(reader)
                15 -> emissionStartDate = nullableOffsetDateTimeAdapter.fromJson(reader)
                -1 -> {
                    // For unknown members, both the name and the value are consumed, keeping the
                    // reader at the next member.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // id is the only property whose absence throws; the rest are passed through as found.
        return NetworkZoneCardProduct(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            czid = czid,
            name = name,
            finalPrice = finalPrice,
            zoneid = zoneid,
            quantity = quantity,
            description = description,
            extraDescription = extraDescription,
            imageDetailUrl = imageDetailUrl,
            imageExpiredUrl = imageExpiredUrl,
            imageUrl = imageUrl,
            productType = productType,
            isWallet = isWallet,
            openPrice = openPrice,
            lastStock = lastStock,
            emissionStartDate = emissionStartDate,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: NetworkZoneCardProduct?,
    ) {
        // A null product cannot be written as an object; callers with nullable values go through
        // nullSafe, as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null optional values are handed to the writer; its serializeNulls setting decides
        // whether the name is written with null or dropped.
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
}
