/*
 * Converts NetworkPromotion to and from a JSON object whose sixteen keys match the class's
 * properties, following Moshi's generated-adapter pattern. The constructor asks Moshi for one
 * delegate adapter per distinct property type, and several properties share a delegate. fromJson
 * reads keys in any order into nullable locals and skips unknown keys, then builds the object once
 * the JSON object closes. toJson writes every property in a fixed order. Ten properties are
 * required, and six (amountPrice, elvaNixWithPromotion, minAmountValue, terms, description,
 * promotionType) may be null or absent.
 */
package app.meep.data.sourcesImpl.remote.models.promotion

import app.meep.data.sourcesImpl.remote.models.fare.NetworkPrice
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.LocalDate

internal class NetworkPromotionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkPromotion>() {
    /**
     * selectName returns a key's index in this list, so this order must match the numbered
     * branches in fromJson. Adding a property means appending its name here and adding a branch
     * with the same index.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "amount",
            "amountPrice",
            "currency",
            "elvaNixWithPromotion",
            "endRedemptionDate",
            "id",
            "maxDiscountValue",
            "minAmountValue",
            "startRedemptionDate",
            "terms",
            "type",
            "userUses",
            "title",
            "description",
            "promotionUses",
            "promotionType",
        )

    /**
     * Backed by the primitive double type and shared by amount and maxDiscountValue. The one
     * nullable double uses the boxed lookup below instead.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "amount")

    private val nullableNetworkPriceAdapter: JsonAdapter<NetworkPrice?> =
        moshi.adapter(NetworkPrice::class.java, emptySet(), "amountPrice")

    /**
     * Shared by the required strings currency, id and title.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "currency")

    /**
     * Types.newParameterizedType builds List<String>, so Moshi supplies a list adapter whose
     * elements are read as strings.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "elvaNixWithPromotion",
        )

    /**
     * Shared by both redemption dates. The LocalDate adapter comes from whatever the given Moshi
     * instance has registered.
     */
    private val localDateAdapter: JsonAdapter<LocalDate> =
        moshi.adapter(LocalDate::class.java, emptySet(), "endRedemptionDate")

    /**
     * Looked up with the boxed Double class so that minAmountValue can hold null, unlike the
     * doubleAdapter fields.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.java, emptySet(), "minAmountValue")

    /**
     * Shared by terms, description and promotionType.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "terms")

    private val networkPromotionTypeAdapter: JsonAdapter<NetworkPromotionType> =
        moshi.adapter(NetworkPromotionType::class.java, emptySet(), "type")

    /**
     * Shared by userUses and promotionUses.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "userUses")

    override fun toString(): String = "GeneratedJsonAdapter(NetworkPromotion)"

    @Suppress("LongMethod", "CyclomaticComplexMethod")
    override fun fromJson(reader: JsonReader): NetworkPromotion {
        // Every local starts null, so after the loop a null required field means its key never
        // appeared. For optional fields, an absent key and a JSON null end up the same.
        var amount: Double? = null
        var amountPrice: NetworkPrice? = null
        var currency: String? = null
        var elvaNixWithPromotion: List<String>? = null
        var endRedemptionDate: LocalDate? = null
        var id: String? = null
        var maxDiscountValue: Double? = null
        var minAmountValue: Double? = null
        var startRedemptionDate: LocalDate? = null
        var terms: String? = null
        var type: NetworkPromotionType? = null
        var userUses: Int? = null
        var title: String? = null
        var description: String? = null
        var promotionUses: Int? = null
        var promotionType: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may come in any order. A repeated key overwrites the earlier value with the
            // later one.
            when (reader.selectName(options)) {
                0 ->
                    amount = doubleAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("amount", "amount", reader)

                // Optional fields keep whatever their adapter returns, null included.
                1 ->
                    amountPrice = nullableNetworkPriceAdapter.fromJson(reader)

                2 ->
                    currency = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("currency", "currency", reader)

                3 ->
                    elvaNixWithPromotion = nullableListOfStringAdapter.fromJson(reader)

                4 ->
                    endRedemptionDate = localDateAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("endRedemptionDate", "endRedemptionDate", reader)

                5 ->
                    id = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("id", "id", reader)

                6 ->
                    maxDiscountValue = doubleAdapter.fromJson(
                        reader,
                    ) ?: throw
                        Util.unexpectedNull("maxDiscountValue", "maxDiscountValue", reader)

                7 ->
                    minAmountValue = nullableDoubleAdapter.fromJson(reader)

                8 ->
                    startRedemptionDate = localDateAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("startRedemptionDate", "startRedemptionDate", reader)

                9 ->
                    terms = nullableStringAdapter.fromJson(reader)

                10 ->
                    type = networkPromotionTypeAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("type", "type", reader)

                11 ->
                    userUses = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("userUses", "userUses", reader)

                12 ->
                    title = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("title", "title", reader)

                13 ->
                    description = nullableStringAdapter.fromJson(reader)

                14 ->
                    promotionUses = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("promotionUses", "promotionUses", reader)

                15 ->
                    promotionType = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before building, so the reader ends up after this object
        // when it is part of a larger document.
        reader.endObject()
        // Missing required keys are checked only here. For example, an object with every key but
        // id is read to the end and then throws missingProperty for id.
        return NetworkPromotion(
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            amountPrice = amountPrice,
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
            elvaNixWithPromotion = elvaNixWithPromotion,
            endRedemptionDate = endRedemptionDate ?: throw Util.missingProperty(
                "endRedemptionDate",
                "endRedemptionDate",
                reader,
            ),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            maxDiscountValue = maxDiscountValue ?: throw Util.missingProperty(
                "maxDiscountValue",
                "maxDiscountValue",
                reader,
            ),
            minAmountValue = minAmountValue,
            startRedemptionDate = startRedemptionDate ?: throw Util.missingProperty(
                "startRedemptionDate",
                "startRedemptionDate",
                reader,
            ),
            terms = terms,
            type = type ?: throw Util.missingProperty("type", "type", reader),
            userUses = userUses ?: throw Util.missingProperty("userUses", "userUses", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description,
            promotionUses = promotionUses ?: throw Util.missingProperty(
                "promotionUses",
                "promotionUses",
                reader,
            ),
            promotionType = promotionType,
        )
    }

    /**
     * Writes all sixteen keys in options order, optional ones included even when their value is
     * null. Whether those null-valued keys appear in the output depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: NetworkPromotion?) {
        // Null is refused rather than written; callers that need null output wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("amount")
        doubleAdapter.toJson(writer, value.amount)
        writer.name("amountPrice")
        nullableNetworkPriceAdapter.toJson(writer, value.amountPrice)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.name("elvaNixWithPromotion")
        nullableListOfStringAdapter.toJson(writer, value.elvaNixWithPromotion)
        writer.name("endRedemptionDate")
        localDateAdapter.toJson(writer, value.endRedemptionDate)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("maxDiscountValue")
        doubleAdapter.toJson(writer, value.maxDiscountValue)
        writer.name("minAmountValue")
        nullableDoubleAdapter.toJson(writer, value.minAmountValue)
        writer.name("startRedemptionDate")
        localDateAdapter.toJson(writer, value.startRedemptionDate)
        writer.name("terms")
        nullableStringAdapter.toJson(writer, value.terms)
        writer.name("type")
        networkPromotionTypeAdapter.toJson(writer, value.type)
        writer.name("userUses")
        intAdapter.toJson(writer, value.userUses)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("promotionUses")
        intAdapter.toJson(writer, value.promotionUses)
        writer.name("promotionType")
        nullableStringAdapter.toJson(writer, value.promotionType)
        writer.endObject()
    }
}
