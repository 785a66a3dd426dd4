/*
 * Converts NetworkPaymentMethod objects to and from JSON objects with Moshi. fromJson reads the
 * object key by key and matches each name against a fixed list of 32 names. It reads each value
 * with a delegate adapter for that type, holds it in a local, and builds the object only after the
 * closing brace. toJson writes the same 32 names in the same order from the object's properties.
 * The delegate adapters are fetched once from the given Moshi in the constructor and shared by
 * both directions, so one string adapter serves every nullable string field.
 */
package app.meep.remote.models.paymentmethod

import app.meep.remote.models.tripplan.NetworkCurrency
import java.time.OffsetDateTime
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import util.Util

/**
 * The Moshi passed in must be able to build adapters for NetworkCurrency, NetworkTravelPass and
 * OffsetDateTime, since the field initialisers ask for them as soon as the adapter is constructed.
 */
class NetworkPaymentMethodJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkPaymentMethod>() {
  /**
   * A name's position in this list is the index selectName returns, and the when in fromJson
   * depends on it. "idCard" is index 5 and "cardTitleId" is index 6, so reordering or inserting a
   * name here means renumbering every branch after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "acceptPayments",
      "balance",
      "canBeUsedOnCzid",
      "cardId",
      "cardNumber",
        "idCard",
        "cardTitleId",
      "cardType",
      "cardTypeName",
      "currency",
      "customerBonus",
      "customerId",
      "customerName",
      "validityStatus",
      "customerNumber",
      "default",
      "email",
      "error",
      "expirationDate",
      "imageDetailUrl",
      "imageUrl",
      "last4",
      "maskedNumber",
      "messageTitle",
      "message",
      "minBalance",
      "newCardCzid",
      "nextVoucherOnCard",
      "token",
      "travelPass",
      "type",
      "validUntilDate",
  )

  /**
   * javaObjectType asks for the boxed Boolean so a JSON null can come back as null. The last
   * argument only names a field for Moshi's error messages, even though the adapter is reused.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "acceptPayments")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "balance")

  /**
   * Types.newParameterizedType builds the List<String> type so the delegate knows to read string
   * elements.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "canBeUsedOnCzid")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cardId")

  private val nullableNetworkCurrencyAdapter: JsonAdapter<NetworkCurrency?> =
      moshi.adapter(NetworkCurrency::class.java, emptySet(), "currency")

  /**
   * Serves only the non-null default property, and a null result from it is turned into an error
   * in fromJson.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "default")

  /**
   * Shared by the three required strings imageUrl, token and type, whose null results are rejected
   * in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "imageUrl")

  private val nullableNetworkTravelPassAdapter: JsonAdapter<NetworkTravelPass?> =
      moshi.adapter(NetworkTravelPass::class.java, emptySet(), "travelPass")

  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "validUntilDate")

  override fun fromJson(reader: JsonReader): NetworkPaymentMethod {
    // Every property starts as null so a key that never appeared can be told apart later. Required
    // properties are checked for absence only when the object is constructed.
    var acceptPayments: Boolean? = null
    var balance: Double? = null
    var canBeUsedOnCzid: List<String>? = null
    var cardId: String? = null
    var cardNumber: String? = null
    var cardTitleId: String? = null
    var idCard: String? = null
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
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matching option, or -1 for a name not in the list. If
      // a key appears twice, the later value replaces the earlier one.
      when (reader.selectName(options)) {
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
        // A required key that is present but holds JSON null fails at once with unexpectedNull,
        // naming the property and the reader's path.
        15 -> default = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("default",
            "default", reader)
        16 -> email = nullableStringAdapter.fromJson(reader)
        17 -> error = nullableStringAdapter.fromJson(reader)
        18 -> expirationDate = nullableStringAdapter.fromJson(reader)
        19 -> imageDetailUrl = nullableStringAdapter.fromJson(reader)
        20 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
            "imageUrl", reader)
        21 -> last4 = nullableStringAdapter.fromJson(reader)
        22 -> maskedNumber = nullableStringAdapter.fromJson(reader)
        23 -> messageTitle = nullableStringAdapter.fromJson(reader)
        24 -> message = nullableStringAdapter.fromJson(reader)
        25 -> minBalance = nullableDoubleAdapter.fromJson(reader)
        26 -> newCardCzid = nullableStringAdapter.fromJson(reader)
        27 -> nextVoucherOnCard = nullableStringAdapter.fromJson(reader)
        28 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        29 -> travelPass = nullableNetworkTravelPassAdapter.fromJson(reader)
        30 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        31 -> validUntilDate = nullableOffsetDateTimeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value are skipped, so unknown keys of any shape, including
          // nested objects and arrays, are ignored without error.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace; it must pair with beginObject or the reader is left inside the
    // object for the caller.
    reader.endObject()
    // Optional properties pass through as null when absent. The four required ones throw
    // missingProperty if never seen. For example, a payload with default, imageUrl and token but
    // no type key fails here on type, after the whole object has been read.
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
        default = default ?: throw Util.missingProperty("default", "default", reader),
        email = email,
        error = error,
        expirationDate = expirationDate,
        imageDetailUrl = imageDetailUrl,
        imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
        last4 = last4,
        maskedNumber = maskedNumber,
        messageTitle = messageTitle,
        message = message,
        minBalance = minBalance,
        newCardCzid = newCardCzid,
        nextVoucherOnCard = nextVoucherOnCard,
        token = token ?: throw Util.missingProperty("token", "token", reader),
        travelPass = travelPass,
        type = type ?: throw Util.missingProperty("type", "type", reader),
        validUntilDate = validUntilDate
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkPaymentMethod?) {
    // Null is rejected instead of written. A caller that needs null support wraps this adapter
    // with nullSafe, which handles null before reaching here.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All 32 names are written in the options order. Whether entries whose value is null appear in
    // the output depends on the writer's serializeNulls setting.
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
    nullableOffsetDateTimeAdapter.toJson(writer, value_.validUntilDate)
    writer.endObject()
  }

  /**
   * 42 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 20 for
   * "NetworkPaymentMethod" and 1 for ")", so the builder never has to grow.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("NetworkPaymentMethod").append(')')
  }
}
