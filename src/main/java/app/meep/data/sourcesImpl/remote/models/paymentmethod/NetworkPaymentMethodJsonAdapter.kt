/*
 * Converts between JSON objects and NetworkPaymentMethod values in both directions. Each delegate
 * adapter is looked up once from the Moshi instance passed to the constructor and held in a field,
 * so every read and write reuses it. fromJson matches each incoming name against the options table
 * and sends the value to the delegate for that property's type. It gathers the results in local
 * variables and builds the object at the end, failing when default, imageUrl, token or type is
 * null or absent. toJson writes the 32 names in the same fixed order as the table through the same
 * delegates.
 */
package app.meep.data.sourcesImpl.remote.models.paymentmethod

import app.meep.data.sourcesImpl.remote.models.tripplan.NetworkCurrency
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.time.OffsetDateTime

class NetworkPaymentMethodJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkPaymentMethod>() {
    /**
     * The position of each name here is the index that selectName returns and that the when in
     * fromJson branches on; for example "cardId" is position 3 and "default" is 15. Inserting,
     * removing or reordering a name shifts every later index, so the branches must be renumbered
     * to match. A name not in the list yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("acceptPayments", "balance", "canBeUsedOnCzid",
        "cardId", "cardNumber", "idCard", "cardTitleId", "cardType", "cardTypeName", "currency",
        "customerBonus", "customerId", "customerName", "validityStatus", "customerNumber", "default",
        "email", "error", "expirationDate", "imageDetailUrl", "imageUrl", "last4", "maskedNumber",
        "messageTitle", "message", "minBalance", "newCardCzid", "nextVoucherOnCard", "token",
        "travelPass", "type", "validUntilDate")

    /**
     * Asking for the boxed Boolean type gives an adapter that reads a JSON null as null. The last
     * argument only labels this lookup if Moshi cannot find an adapter. The delegate is used only
     * for acceptPayments.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "acceptPayments")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "balance")

    /**
     * Reads canBeUsedOnCzid as a JSON array of strings. A JSON null leaves the property null.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "canBeUsedOnCzid")

    /**
     * One shared delegate for all optional string properties. Any of them may be null or absent
     * without error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "cardId")

    private val nullableNetworkCurrencyAdapter: JsonAdapter<NetworkCurrency?> =
        moshi.adapter(NetworkCurrency::class.java, emptySet(), "currency")

    /**
     * Uses the primitive boolean type for the required default flag. Any null this delegate
     * returns is turned into an unexpectedNull error by the elvis throw in fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "default")

    /**
     * Shared by the three required strings imageUrl, token and type. Each read through it is
     * followed by a null check, so a JSON null for any of them fails at once.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "imageUrl")

    private val nullableNetworkTravelPassAdapter: JsonAdapter<NetworkTravelPass?> =
        moshi.adapter(NetworkTravelPass::class.java, emptySet(), "travelPass")

    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "validUntilDate")

    /**
     * The initial capacity is only a buffer size hint. The result is always the fixed text
     * "GeneratedJsonAdapter(NetworkPaymentMethod)".
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("NetworkPaymentMethod").append(')')
    }

    /**
     * Every local starts as null, so at the end a null required local means its name never
     * appeared. A JSON null for a required name is rejected earlier, inside the loop, with
     * unexpectedNull. If a name appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): NetworkPaymentMethod {
        var acceptPayments: Boolean? = null
        var balance: Double? = null
        var canBeUsedOnCzid: List<String>? = null
        var cardId: String? = null
        var cardNumber: String? = null
        var idCard: String? = null
        var cardTitleId: String? = null
        var cardType: String? = null
        var cardTypeName: String? = null
        var currency: NetworkCurrency? = null
        var customerBonus: String? = null
        var customerId: String? = null
        var customerName: String? = null
        var validityStatus: String? = null
        var customerNumber: String? = null
        var default: Boolean? = null
        var email: String? = null
        var error: String? = null
        var expirationDate: String? = null
        var imageDetailUrl: String? = null
        var imageUrl: String? = null
        var last4: String? = null
        var maskedNumber: String? = null
        var messageTitle: String? = null
        var message: String? = null
        var minBalance: Double? = null
        var newCardCzid: String? = null
        var nextVoucherOnCard: String? = null
        var token: String? = null
        var travelPass: NetworkTravelPass? = null
        var type: String? = null
        var validUntilDate: OffsetDateTime? = null
        // The reader must be positioned at an object; otherwise beginObject throws before any
        // property is read.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> acceptPayments = nullableBooleanAdapter.fromJson(reader)
                1 -> balance = nullableDoubleAdapter.fromJson(reader)
                2 -> canBeUsedOnCzid = nullableListOfStringAdapter.fromJson(reader)
                3 -> cardId = nullableStringAdapter.fromJson(reader)
                4 -> cardNumber = nullableStringAdapter.fromJson(reader)
                5 -> idCard = nullableStringAdapter.fromJson(reader)
                6 -> cardTitleId = nullableStringAdapter.fromJson(reader)
                7 -> cardType = nullableStringAdapter.fromJson(reader)
                8 -> cardTypeName = nullableStringAdapter.fromJson(reader)
                9 -> currency = nullableNetworkCurrencyAdapter.fromJson(reader)
                10 -> customerBonus = nullableStringAdapter.fromJson(reader)
                11 -> customerId = nullableStringAdapter.fromJson(reader)
                12 -> customerName = nullableStringAdapter.fromJson(reader)
                13 -> validityStatus = nullableStringAdapter.fromJson(reader)
                14 -> customerNumber = nullableStringAdapter.fromJson(reader)
                // A JSON null for default fails here with unexpectedNull. This is a separate error
                // from a missing default, which is only detected when the object is built.
                15 -> default = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull("default", "default", reader)
                16 -> email = nullableStringAdapter.fromJson(reader)
                17 -> error = nullableStringAdapter.fromJson(reader)
                18 -> expirationDate = nullableStringAdapter.fromJson(reader)
                19 -> imageDetailUrl = nullableStringAdapter.fromJson(reader)
                // imageUrl follows the same two-stage rule as default: a JSON null fails here, and
                // absence fails at construction.
                20 -> imageUrl = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("imageUrl", "imageUrl", reader)
                21 -> last4 = nullableStringAdapter.fromJson(reader)
                22 -> maskedNumber = nullableStringAdapter.fromJson(reader)
                23 -> messageTitle = nullableStringAdapter.fromJson(reader)
                24 -> message = nullableStringAdapter.fromJson(reader)
                25 -> minBalance = nullableDoubleAdapter.fromJson(reader)
                26 -> newCardCzid = nullableStringAdapter.fromJson(reader)
                27 -> nextVoucherOnCard = nullableStringAdapter.fromJson(reader)
                28 -> token = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("token", "token", reader)
                // A nested object is parsed by the NetworkTravelPass delegate, which consumes the
                // whole value, so the loop resumes at the next name.
                29 -> travelPass = nullableNetworkTravelPassAdapter.fromJson(reader)
                30 -> type = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("type", "type", reader)
                31 -> validUntilDate = nullableOffsetDateTimeAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace, so a caller reading an enclosing array or object continues
        // after this one.
        reader.endObject()
        // Optional properties that were never seen stay null. For example,
        // {"default":true,"imageUrl":"a","token":"t"} is read fully and then fails here with
        // missingProperty for type. Each required property is checked in argument order, so the
        // first missing one named in the error follows this sequence.
        return NetworkPaymentMethod(
            acceptPayments = acceptPayments,
            balance = balance,
            canBeUsedOnCzid = canBeUsedOnCzid,
            cardId = cardId,
            cardNumber = cardNumber,
            idCard = idCard,
            cardTitleId = cardTitleId,
            cardType = cardType,
            cardTypeName = cardTypeName,
            currency = currency,
            customerBonus = customerBonus,
            customerId = customerId,
            customerName = customerName,
            validityStatus = validityStatus,
            customerNumber = customerNumber,
            default = default ?: throw missingProperty("default", "default", reader),
            email = email,
            error = error,
            expirationDate = expirationDate,
            imageDetailUrl = imageDetailUrl,
            imageUrl = imageUrl ?: throw missingProperty("imageUrl", "imageUrl", reader),
            last4 = last4,
            maskedNumber = maskedNumber,
            messageTitle = messageTitle,
            message = message,
            minBalance = minBalance,
            newCardCzid = newCardCzid,
            nextVoucherOnCard = nextVoucherOnCard,
            token = token ?: throw missingProperty("token", "token", reader),
            travelPass = travelPass,
            type = type ?: throw missingProperty("type", "type", reader),
            validUntilDate = validUntilDate,
        )
    }

    /**
     * A null value is rejected outright rather than written as JSON null; wrapping the adapter
     * with nullSafe handles that case before this method is reached.
     */
    override fun toJson(writer: JsonWriter, value_: NetworkPaymentMethod?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, and the order matches the options table. Whether names with
        // null optional values appear in the output depends on the writer's serializeNulls
        // setting.
        writer.beginObject()
        writer.name("acceptPayments")
        nullableBooleanAdapter.toJson(writer, value_.acceptPayments)
        writer.name("balance")
        nullableDoubleAdapter.toJson(writer, value_.balance)
        writer.name("canBeUsedOnCzid")
        nullableListOfStringAdapter.toJson(writer, value_.canBeUsedOnCzid)
        writer.name("cardId")
        nullableStringAdapter.toJson(writer, value_.cardId)
        writer.name("cardNumber")
        nullableStringAdapter.toJson(writer, value_.cardNumber)
        writer.name("idCard")
        nullableStringAdapter.toJson(writer, value_.idCard)
        writer.name("cardTitleId")
        nullableStringAdapter.toJson(writer, value_.cardTitleId)
        writer.name("cardType")
        nullableStringAdapter.toJson(writer, value_.cardType)
        writer.name("cardTypeName")
        nullableStringAdapter.toJson(writer, value_.cardTypeName)
        writer.name("currency")
        nullableNetworkCurrencyAdapter.toJson(writer, value_.currency)
        writer.name("customerBonus")
        nullableStringAdapter.toJson(writer, value_.customerBonus)
        writer.name("customerId")
        nullableStringAdapter.toJson(writer, value_.customerId)
        writer.name("customerName")
        nullableStringAdapter.toJson(writer, value_.customerName)
        writer.name("validityStatus")
        nullableStringAdapter.toJson(writer, value_.validityStatus)
        writer.name("customerNumber")
        nullableStringAdapter.toJson(writer, value_.customerNumber)
        writer.name("default")
        // default, imageUrl, token and type are non-null in the model, so they always produce a
        // value here. This lets the output satisfy the required checks in fromJson when read back.
        booleanAdapter.toJson(writer, value_.default)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.name("expirationDate")
        nullableStringAdapter.toJson(writer, value_.expirationDate)
        writer.name("imageDetailUrl")
        nullableStringAdapter.toJson(writer, value_.imageDetailUrl)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("last4")
        nullableStringAdapter.toJson(writer, value_.last4)
        writer.name("maskedNumber")
        nullableStringAdapter.toJson(writer, value_.maskedNumber)
        writer.name("messageTitle")
        nullableStringAdapter.toJson(writer, value_.messageTitle)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("minBalance")
        nullableDoubleAdapter.toJson(writer, value_.minBalance)
        writer.name("newCardCzid")
        nullableStringAdapter.toJson(writer, value_.newCardCzid)
        writer.name("nextVoucherOnCard")
        nullableStringAdapter.toJson(writer, value_.nextVoucherOnCard)
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("travelPass")
        nullableNetworkTravelPassAdapter.toJson(writer, value_.travelPass)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("validUntilDate")
        // The text form of the date comes from whatever OffsetDateTime adapter the Moshi instance
        // supplied. The same delegate parses it back in fromJson.
        nullableOffsetDateTimeAdapter.toJson(writer, value_.validUntilDate)
        writer.endObject()
    }
}
