/*
 * Converts a `NetworkReserve` to and from a JSON object using Moshi. Reading matches each key
 * against a fixed options table by index and hands the value to one of a set of per-type adapters
 * built once in the constructor. The values are collected into local variables, and the object is
 * built only after the closing brace. Writing emits every property in the same key order through
 * the same adapters. Every adapter comes from the `Moshi` passed in, so types such as
 * `OffsetDateTime` rely on whatever adapters that instance has registered.
 */
package app.meep.remote.models.booking.reserve

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.`internal`.Util

import app.meep.remote.models.NetworkFarePrice
import app.meep.remote.models.tripplan.NetworkTripPlanResult

import java.time.OffsetDateTime

internal class NetworkReserveJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkReserve>() {
  /**
   * The position of each key here is the number matched in `fromJson`'s `when`, from "id" at 0 to
   * "isRound" at 26. Inserting a key in the middle shifts every later index, so new keys must be
   * appended or both places renumbered.
   */
  private val options: JsonReader.Options = JsonReader.Options
      .of("id", "date", "fromPlace", "fromPlaceLat", "fromPlaceLon", "toPlace", "toPlaceLat",
          "toPlaceLon", "reserveLegs", "confirmed", "fullyCancelled", "token", "tripPlan", "zoneId",
          "zoneName", "state", "distance", "farePrice", "ticketRef", "startDate", "endDate",
          "expirationDate", "companyZoneIds", "virtual", "refundableLimitTime", "cancelable",
          "isRound")

  /**
   * Each adapter is shared by every property of its type. For example, `nullableStringAdapter`
   * also serves `toPlace`, `zoneName`, `state` and `ticketRef`. The last argument names only the
   * first such property. Boxed `javaObjectType` classes let these adapters return null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  /**
   * Moshi has no built-in `java.time` support, so an `OffsetDateTime` adapter must be registered
   * on the `Moshi` instance. `nullableOffsetDateTimeAdapter` resolves the same type and differs
   * only in its declared nullability.
   */
  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(OffsetDateTime::class.java,
      emptySet(), "date")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "fromPlace")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "fromPlaceLat")

  private val nullableListOfNetworkReserveLegAdapter:
      JsonAdapter<List<NetworkReserveLeg>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      NetworkReserveLeg::class.java), emptySet(), "reserveLegs")

  /**
   * This adapter uses the primitive boolean type and serves `confirmed`, `virtual` and
   * `cancelable`. A JSON null for any of them ends in a `JsonDataException` rather than a null
   * value.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "confirmed")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "fullyCancelled")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

  private val nullableNetworkTripPlanResultAdapter: JsonAdapter<NetworkTripPlanResult?> =
      moshi.adapter(NetworkTripPlanResult::class.java, emptySet(), "tripPlan")

  /**
   * Only `zoneId` uses this non-null primitive long adapter, while `id` goes through the nullable
   * one.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(),
      "zoneId")

  private val nullableNetworkFarePriceAdapter: JsonAdapter<NetworkFarePrice?> =
      moshi.adapter(NetworkFarePrice::class.java, emptySet(), "farePrice")

  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "startDate")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "companyZoneIds")

  /**
   * Every local starts as null, meaning "key not seen". Optional keys may stay that way. The six
   * required ones (`date`, `confirmed`, `token`, `zoneId`, `virtual`, `cancelable`) are checked
   * after the loop. If a key repeats, the last value wins. For example,
   * `{"date":…,"confirmed":true}` parses fully but then fails with `missingProperty` for `token`.
   */
  override fun fromJson(reader: JsonReader): NetworkReserve {
    var id: Long? = null
    var date: OffsetDateTime? = null
    var fromPlace: String? = null
    var fromPlaceLat: Double? = null
    var fromPlaceLon: Double? = null
    var toPlace: String? = null
    var toPlaceLat: Double? = null
    var toPlaceLon: Double? = null
    var reserveLegs: List<NetworkReserveLeg>? = null
    var confirmed: Boolean? = null
    var fullyCancelled: Boolean? = null
    var token: String? = null
    var tripPlan: NetworkTripPlanResult? = null
    var zoneId: Long? = null
    var zoneName: String? = null
    var state: String? = null
    var distance: Double? = null
    var farePrice: NetworkFarePrice? = null
    var ticketRef: String? = null
    var startDate: OffsetDateTime? = null
    var endDate: OffsetDateTime? = null
    var expirationDate: OffsetDateTime? = null
    var companyZoneIds: List<String>? = null
    var virtualValue: Boolean? = null
    var refundableLimitTime: OffsetDateTime? = null
    var cancelableValue: Boolean? = null
    var isRound: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // `selectName` returns the index of the key in `options`, or -1 for a key not listed.
      when (reader.selectName(options)) {
        -1 -> {
          // Both the name and its whole value, including any nested object or array, must be
          // consumed so the reader lands on the next key.
          reader.skipName()
          reader.skipValue()
        }
        // For nullable properties, an explicit JSON null and an absent key both leave null and
        // cannot be told apart afterwards.
        0 -> id = nullableLongAdapter.fromJson(reader)
        // A required key that is present but null fails here at once with `unexpectedNull`,
        // reporting the property name, the JSON name and the reader's path. An absent key is
        // caught later by `missingProperty` instead.
        1 -> date = offsetDateTimeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("date", "date", reader)
        2 -> fromPlace = nullableStringAdapter.fromJson(reader)
        3 -> fromPlaceLat = nullableDoubleAdapter.fromJson(reader)
        4 -> fromPlaceLon = nullableDoubleAdapter.fromJson(reader)
        5 -> toPlace = nullableStringAdapter.fromJson(reader)
        6 -> toPlaceLat = nullableDoubleAdapter.fromJson(reader)
        7 -> toPlaceLon = nullableDoubleAdapter.fromJson(reader)
        8 -> reserveLegs = nullableListOfNetworkReserveLegAdapter.fromJson(reader)
        9 -> confirmed = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("confirmed", "confirmed", reader)
        10 -> fullyCancelled = nullableBooleanAdapter.fromJson(reader)
        11 -> token = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("token", "token", reader)
        12 -> tripPlan = nullableNetworkTripPlanResultAdapter.fromJson(reader)
        13 -> zoneId = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("zoneId", "zoneId", reader)
        14 -> zoneName = nullableStringAdapter.fromJson(reader)
        15 -> state = nullableStringAdapter.fromJson(reader)
        16 -> distance = nullableDoubleAdapter.fromJson(reader)
        17 -> farePrice = nullableNetworkFarePriceAdapter.fromJson(reader)
        18 -> ticketRef = nullableStringAdapter.fromJson(reader)
        19 -> startDate = nullableOffsetDateTimeAdapter.fromJson(reader)
        20 -> endDate = nullableOffsetDateTimeAdapter.fromJson(reader)
        21 -> expirationDate = nullableOffsetDateTimeAdapter.fromJson(reader)
        22 -> companyZoneIds = nullableListOfStringAdapter.fromJson(reader)
        // The JSON key "virtual" is stored in `virtualValue` and passed as the `virtual`
        // constructor argument.
        23 -> virtualValue = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("virtual", "virtual", reader)
        24 -> refundableLimitTime = nullableOffsetDateTimeAdapter.fromJson(reader)
        25 -> cancelableValue = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("cancelable", "cancelable", reader)
        26 -> isRound = nullableBooleanAdapter.fromJson(reader)
      }
    }
    // This consumes the closing brace and must follow the loop, before the object is built.
    reader.endObject()
    // Each `?: throw Util.missingProperty` on a required argument turns a key never seen into a
    // `JsonDataException` naming that key.
    @Suppress("USELESS_ELVIS")
    return NetworkReserve(
        id = id,
        date = date ?: throw Util.missingProperty("date", "date", reader),
        fromPlace = fromPlace,
        fromPlaceLat = fromPlaceLat,
        fromPlaceLon = fromPlaceLon,
        toPlace = toPlace,
        toPlaceLat = toPlaceLat,
        toPlaceLon = toPlaceLon,
        reserveLegs = reserveLegs,
        confirmed = confirmed ?: throw Util.missingProperty("confirmed", "confirmed", reader),
        fullyCancelled = fullyCancelled,
        token = token ?: throw Util.missingProperty("token", "token", reader),
        tripPlan = tripPlan,
        zoneId = zoneId ?: throw Util.missingProperty("zoneId", "zoneId", reader),
        zoneName = zoneName,
        state = state,
        distance = distance,
        farePrice = farePrice,
        ticketRef = ticketRef,
        startDate = startDate,
        endDate = endDate,
        expirationDate = expirationDate,
        companyZoneIds = companyZoneIds,
        virtual = virtualValue ?: throw Util.missingProperty("virtual", "virtual", reader),
        refundableLimitTime = refundableLimitTime,
        cancelable = cancelableValue ?: throw Util.missingProperty("cancelable", "cancelable", reader),
        isRound = isRound
    )
  }

  /**
   * A null `value_` is rejected, so a nullable reserve must be written through `nullSafe()`. All
   * 27 keys are written in `options` order. Whether keys with null values appear in the output
   * depends on the writer's `serializeNulls` setting.
   */
  override fun toJson(writer: JsonWriter, value_: NetworkReserve?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("date")
    offsetDateTimeAdapter.toJson(writer, value_.date)
    writer.name("fromPlace")
    nullableStringAdapter.toJson(writer, value_.fromPlace)
    writer.name("fromPlaceLat")
    nullableDoubleAdapter.toJson(writer, value_.fromPlaceLat)
    writer.name("fromPlaceLon")
    nullableDoubleAdapter.toJson(writer, value_.fromPlaceLon)
    writer.name("toPlace")
    nullableStringAdapter.toJson(writer, value_.toPlace)
    writer.name("toPlaceLat")
    nullableDoubleAdapter.toJson(writer, value_.toPlaceLat)
    writer.name("toPlaceLon")
    nullableDoubleAdapter.toJson(writer, value_.toPlaceLon)
    writer.name("reserveLegs")
    nullableListOfNetworkReserveLegAdapter.toJson(writer, value_.reserveLegs)
    writer.name("confirmed")
    // The required booleans and `zoneId` are written directly, since the class holds them as
    // non-null values.
    booleanAdapter.toJson(writer, value_.confirmed)
    writer.name("fullyCancelled")
    nullableBooleanAdapter.toJson(writer, value_.fullyCancelled)
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("tripPlan")
    nullableNetworkTripPlanResultAdapter.toJson(writer, value_.tripPlan)
    writer.name("zoneId")
    longAdapter.toJson(writer, value_.zoneId)
    writer.name("zoneName")
    nullableStringAdapter.toJson(writer, value_.zoneName)
    writer.name("state")
    nullableStringAdapter.toJson(writer, value_.state)
    writer.name("distance")
    nullableDoubleAdapter.toJson(writer, value_.distance)
    writer.name("farePrice")
    nullableNetworkFarePriceAdapter.toJson(writer, value_.farePrice)
    writer.name("ticketRef")
    nullableStringAdapter.toJson(writer, value_.ticketRef)
    writer.name("startDate")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.startDate)
    writer.name("endDate")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.endDate)
    writer.name("expirationDate")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.expirationDate)
    writer.name("companyZoneIds")
    nullableListOfStringAdapter.toJson(writer, value_.companyZoneIds)
    writer.name("virtual")
    booleanAdapter.toJson(writer, value_.virtual)
    writer.name("refundableLimitTime")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.refundableLimitTime)
    writer.name("cancelable")
    booleanAdapter.toJson(writer, value_.cancelable)
    writer.name("isRound")
    nullableBooleanAdapter.toJson(writer, value_.isRound)
    writer.endObject()
  }

  /**
   * The capacity of 36 is the exact length of "GeneratedJsonAdapter(" (21) plus "NetworkReserve"
   * (14) plus ")" (1).
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("NetworkReserve").append(')') }
}
