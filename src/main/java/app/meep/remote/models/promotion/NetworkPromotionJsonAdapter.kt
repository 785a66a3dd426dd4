/*
 * Reads and writes NetworkPromotion as a flat JSON object of sixteen keys. Each value goes to an
 * adapter that is obtained from the Moshi instance once, at construction. fromJson matches each
 * key by its position in options and stores the value in a nullable local. Only after the object
 * closes does it check that every required field was seen. toJson writes all sixteen keys in one
 * fixed order, so the position of a key in options and its branch number in fromJson must stay in
 * step.
 */
package app.meep.remote.models.promotion

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import app.meep.remote.models.NetworkPrice

import java.time.LocalDate

class NetworkPromotionJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkPromotion>() {
    /**
     * Position here is the branch number in fromJson: "amount" is 0 and "promotionType" is 15.
     * Inserting or reordering a key means renumbering every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "amount",
        "amountPrice",
        "currency",
        "companyZoneId",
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
     * Requested as the primitive double type and shared by amount, maxDiscountValue and
     * minAmountValue.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "amount")

    /**
     * Its result is stored as is, so a JSON null gives a null amountPrice.
     */
    private val nullableNetworkPriceAdapter: JsonAdapter<NetworkPrice?> = moshi.adapter(NetworkPrice::class.java, emptySet(), "amountPrice")

    /**
     * Shared by currency, companyZoneId, id and title. Each of those rejects a null result at its
     * own call site.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "currency")

    /**
     * Moshi has no built-in adapter for java.time types. The Moshi passed to the constructor must
     * have one registered for LocalDate, or this lookup fails while the adapter is being built.
     */
    private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java, emptySet(), "endRedemptionDate")

    /**
     * Looks up the same String type as stringAdapter. terms, description and promotionType differ
     * only in skipping the null check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "terms")

    private val networkPromotionTypeAdapter: JsonAdapter<NetworkPromotionType> = moshi.adapter(NetworkPromotionType::class.java, emptySet(), "type")

    /**
     * Shared by userUses and promotionUses.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "userUses")

    override fun fromJson(reader: JsonReader): NetworkPromotion {
        reader.beginObject()

        // Every local starts null, so after the loop a null means the key never arrived. Optional
        // fields simply stay null, so an absent key and an explicit JSON null give the same
        // result.
        var amount: Double? = null
        var amountPrice: NetworkPrice? = null
        var currency: String? = null
        var companyZoneId: String? = null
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

        // Keys may come in any order. If a key repeats, the later value overwrites the earlier
        // one, including a null replacing a value in an optional field.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unknown pair such as "extra": 1 is dropped together with its value, so
                    // the reader is left positioned at the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A null here fails at once with an error naming the field, rather than
                    // waiting for the missing-property checks below.
                    amount = this.doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("amount", "amount", reader)
                }

                1 -> {
                    amountPrice = this.nullableNetworkPriceAdapter.fromJson(reader)
                }

                2 -> {
                    currency =
                        this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("currency", "currency", reader)
                }

                3 -> {
                    companyZoneId =
                        this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("companyZoneId", "companyZoneId", reader)
                }

                4 -> {
                    endRedemptionDate =
                        this.localDateAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("endRedemptionDate", "endRedemptionDate", reader)
                }

                5 -> {
                    id =
                        this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                }

                6 -> {
                    maxDiscountValue = this.doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("maxDiscountValue", "maxDiscountValue", reader)
                }

                7 -> {
                    minAmountValue = this.doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("minAmountValue", "minAmountValue", reader)
                }

                8 -> {
                    startRedemptionDate =
                        this.localDateAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "startRedemptionDate",
                                "startRedemptionDate",
                                reader,
                            )
                }

                9 -> {
                    terms = this.nullableStringAdapter.fromJson(reader)
                }

                10 -> {
                    // The accepted JSON shape is whatever the NetworkPromotionType adapter from
                    // Moshi accepts. Only a null result is rejected here.
                    type =
                        this.networkPromotionTypeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("type", "type", reader)
                }

                11 -> {
                    userUses = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userUses", "userUses", reader)
                }

                12 -> {
                    title =
                        this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("title", "title", reader)
                }

                13 -> {
                    description =
                        this.nullableStringAdapter.fromJson(reader)
                }

                14 -> {
                    promotionUses = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("promotionUses", "promotionUses", reader)
                }

                15 -> {
                    promotionType =
                        this.nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Checks run in declaration order, so when both amount and title are absent the error
        // names amount. The four optional fields have no check.
        if (amount == null) {
            throw Util.missingProperty("amount", "amount", reader)
        }
        if (currency == null) {
            throw Util.missingProperty("currency", "currency", reader)
        }
        if (companyZoneId == null) {
            throw Util.missingProperty("companyZoneId", "companyZoneId", reader)
        }
        if (endRedemptionDate == null) {
            throw Util.missingProperty("endRedemptionDate", "endRedemptionDate", reader)
        }
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (maxDiscountValue == null) {
            throw Util.missingProperty("maxDiscountValue", "maxDiscountValue", reader)
        }
        if (minAmountValue == null) {
            throw Util.missingProperty("minAmountValue", "minAmountValue", reader)
        }
        if (startRedemptionDate == null) {
            throw Util.missingProperty("startRedemptionDate", "startRedemptionDate", reader)
        }
        if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        }
        if (userUses == null) {
            throw Util.missingProperty("userUses", "userUses", reader)
        }
        if (title == null) {
            throw Util.missingProperty("title", "title", reader)
        }
        if (promotionUses == null) {
            throw Util.missingProperty("promotionUses", "promotionUses", reader)
        }
        // Every required local has been null-checked above, so smart casts let them pass as
        // non-null arguments.
        return NetworkPromotion(
            amount = amount,
            amountPrice = amountPrice,
            currency = currency,
            companyZoneId = companyZoneId,
            endRedemptionDate = endRedemptionDate,
            id = id,
            maxDiscountValue = maxDiscountValue,
            minAmountValue = minAmountValue,
            startRedemptionDate = startRedemptionDate,
            terms = terms,
            type = type,
            userUses = userUses,
            title = title,
            description = description,
            promotionUses = promotionUses,
            promotionType = promotionType,
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkPromotion?) {
        // A null promotion is refused. Calling nullSafe() on this adapter gives one that writes
        // JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same fixed order as options, whatever order they arrived in when
        // read.
        writer.beginObject()
        writer.name("amount")
        this.doubleAdapter.toJson(writer, value_.amount)
        writer.name("amountPrice")
        this.nullableNetworkPriceAdapter.toJson(writer, value_.amountPrice)
        writer.name("currency")
        this.stringAdapter.toJson(writer, value_.currency)
        writer.name("companyZoneId")
        this.stringAdapter.toJson(writer, value_.companyZoneId)
        writer.name("endRedemptionDate")
        this.localDateAdapter.toJson(writer, value_.endRedemptionDate)
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("maxDiscountValue")
        this.doubleAdapter.toJson(writer, value_.maxDiscountValue)
        writer.name("minAmountValue")
        this.doubleAdapter.toJson(writer, value_.minAmountValue)
        writer.name("startRedemptionDate")
        this.localDateAdapter.toJson(writer, value_.startRedemptionDate)
        writer.name("terms")
        // A null terms, description or promotionType is handed to the writer as JSON null. The
        // writer keeps or drops the pair according to its serializeNulls setting.
        this.nullableStringAdapter.toJson(writer, value_.terms)
        writer.name("type")
        this.networkPromotionTypeAdapter.toJson(writer, value_.type)
        writer.name("userUses")
        this.intAdapter.toJson(writer, value_.userUses)
        writer.name("title")
        this.stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        this.nullableStringAdapter.toJson(writer, value_.description)
        writer.name("promotionUses")
        this.intAdapter.toJson(writer, value_.promotionUses)
        writer.name("promotionType")
        this.nullableStringAdapter.toJson(writer, value_.promotionType)
        writer.endObject()
    }

    /**
     * The capacity of 38 is the exact result length: 21 prefix characters, 16 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("NetworkPromotion").append(')')
    }
}
