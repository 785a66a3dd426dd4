/*
 * Converts the booking reserve JSON object to and from `NetworkReserve` with Moshi, field by
 * field. The constructor resolves one delegate adapter per distinct value type once, and both
 * directions reuse them. `fromJson` collects values into local nullable variables keyed by the
 * name table, skips unknown keys, then builds the object and enforces the required fields.
 * `toJson` writes all 27 properties in one fixed order with the same delegates. The class keeps no
 * state between calls apart from these adapters and the name table.
 */
package app.meep.data.sourcesImpl.remote.models.booking.reserve

import app.meep.data.sourcesImpl.remote.models.fare.NetworkFarePrice
import app.meep.data.sourcesImpl.remote.models.tripplan.NetworkTripPlanResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.time.OffsetDateTime

/**
 * The Moshi instance is used only in the property initializers below, so it must already be able
 * to supply adapters for every nested type, such as `NetworkFarePrice`, `NetworkReserveLeg` and
 * `NetworkTripPlanResult`.
 */
class NetworkReserveJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkReserve>() {
  /**
   * `selectName` returns a name's position in this list, so the order here must match the branch
   * numbers in `fromJson`; for example "token" is at index 22, and inserting a key earlier would
   * shift every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cancelable", "companyZoneIds",
      "confirmed", "date", "distance", "endDate", "expirationDate", "farePrice", "fromPlace",
      "fromPlaceLat", "fromPlaceLon", "fullyCancelled", "id", "isRound", "refundableLimitTime",
      "reserveLegs", "startDate", "state", "ticketRef", "toPlace", "toPlaceLat", "toPlaceLon",
      "token", "tripPlan", "virtual", "zoneId", "zoneName")

  /**
   * This single adapter is shared by the three required booleans: cancelable, confirmed and
   * virtual. The trailing string only names the property this lookup serves.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "cancelable")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "companyZoneIds")

  /**
   * The same `OffsetDateTime` class is requested again below for the optional dates. Only the
   * declared nullability differs, and it is enforced by the null checks in `fromJson`.
   */
  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "date")

  /**
   * `javaObjectType` asks for the boxed `Double`, which can hold null. This one adapter also
   * serves fromPlaceLat, fromPlaceLon, toPlaceLat and toPlaceLon.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "distance")

  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "endDate")

  private val nullableNetworkFarePriceAdapter: JsonAdapter<NetworkFarePrice?> =
      moshi.adapter(NetworkFarePrice::class.java, emptySet(), "farePrice")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "fromPlace")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "fullyCancelled")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableListOfNetworkReserveLegAdapter: JsonAdapter<List<NetworkReserveLeg>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NetworkReserveLeg::class.java),
      emptySet(), "reserveLegs")

  /**
   * This adapter is used only for token, which is the one required string property.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  private val nullableNetworkTripPlanResultAdapter: JsonAdapter<NetworkTripPlanResult?> =
      moshi.adapter(NetworkTripPlanResult::class.java, emptySet(), "tripPlan")

  /**
   * The primitive `Long` class is used here because zoneId is required, unlike id, which uses the
   * boxed nullable adapter above.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "zoneId")

  /**
   * The 36 passed to `buildString` is only an initial capacity hint and does not limit the text.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("NetworkReserve").append(')')
  }

  /**
   * Each local starts as null, meaning the key was not seen. A required property fails in two
   * different ways: an explicit JSON null throws `unexpectedNull` at once while reading, and an
   * absent key throws `missingProperty` after the object ends. If a key appears twice, the later
   * value overwrites the earlier one.
   */
  public override fun fromJson(reader: JsonReader): NetworkReserve {
    var cancelable: Boolean? = null
    var companyZoneIds: List<String>? = null
    var confirmed: Boolean? = null
    var date: OffsetDateTime? = null
    var distance: Double? = null
    var endDate: OffsetDateTime? = null
    var expirationDate: OffsetDateTime? = null
    var farePrice: NetworkFarePrice? = null
    var fromPlace: String? = null
    var fromPlaceLat: Double? = null
    var fromPlaceLon: Double? = null
    var fullyCancelled: Boolean? = null
    var id: Long? = null
    var isRound: Boolean? = null
    var refundableLimitTime: OffsetDateTime? = null
    var reserveLegs: List<NetworkReserveLeg>? = null
    var startDate: OffsetDateTime? = null
    var state: String? = null
    var ticketRef: String? = null
    var toPlace: String? = null
    var toPlaceLat: Double? = null
    var toPlaceLon: Double? = null
    var token: String? = null
    var tripPlan: NetworkTripPlanResult? = null
    var virtual: Boolean? = null
    var zoneId: Long? = null
    var zoneName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A name found in `options` yields its index. Any other name yields -1 and leaves that name
      // unconsumed.
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here makes the delegate return null, and the elvis turns that into an
          // error that names the property and the reader's path.
          cancelable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cancelable",
              "cancelable", reader)
        }
        // Optional properties accept an explicit null, which leaves the variable null. After
        // parsing, that case cannot be told apart from the key being absent.
        1 -> companyZoneIds = nullableListOfStringAdapter.fromJson(reader)
        2 -> {
          confirmed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("confirmed",
              "confirmed", reader)
        }
        3 -> {
          date = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
              reader)
        }
        4 -> distance = nullableDoubleAdapter.fromJson(reader)
        5 -> endDate = nullableOffsetDateTimeAdapter.fromJson(reader)
        6 -> expirationDate = nullableOffsetDateTimeAdapter.fromJson(reader)
        7 -> farePrice = nullableNetworkFarePriceAdapter.fromJson(reader)
        8 -> fromPlace = nullableStringAdapter.fromJson(reader)
        9 -> fromPlaceLat = nullableDoubleAdapter.fromJson(reader)
        10 -> fromPlaceLon = nullableDoubleAdapter.fromJson(reader)
        11 -> fullyCancelled = nullableBooleanAdapter.fromJson(reader)
        12 -> id = nullableLongAdapter.fromJson(reader)
        13 -> isRound = nullableBooleanAdapter.fromJson(reader)
        14 -> refundableLimitTime = nullableOffsetDateTimeAdapter.fromJson(reader)
        15 -> reserveLegs = nullableListOfNetworkReserveLegAdapter.fromJson(reader)
        16 -> startDate = nullableOffsetDateTimeAdapter.fromJson(reader)
        17 -> state = nullableStringAdapter.fromJson(reader)
        18 -> ticketRef = nullableStringAdapter.fromJson(reader)
        19 -> toPlace = nullableStringAdapter.fromJson(reader)
        20 -> toPlaceLat = nullableDoubleAdapter.fromJson(reader)
        21 -> toPlaceLon = nullableDoubleAdapter.fromJson(reader)
        22 -> {
          token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
              reader)
        }
        23 -> tripPlan = nullableNetworkTripPlanResultAdapter.fromJson(reader)
        24 -> {
          virtual = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("virtual",
              "virtual", reader)
        }
        25 -> {
          zoneId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zoneId", "zoneId",
              reader)
        }
        26 -> zoneName = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Both calls are needed. Without `skipValue` the loop would treat the unknown key's
          // value as the next name, and nested objects or arrays under the key are skipped whole.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The object can be closed only after `hasNext` reports no more names. Closing it also checks
    // that the reader is at the matching end brace.
    reader.endObject()
    // Worked case: input
    // `{"cancelable":true,"confirmed":false,"date":…,"token":"t","virtual":false}` lacks zoneId.
    // The constructor call is reached, and `missingProperty` is thrown for zoneId because the
    // evaluation of arguments stops there.
    return NetworkReserve(
        cancelable = cancelable ?: throw Util.missingProperty("cancelable", "cancelable", reader),
        companyZoneIds = companyZoneIds,
        confirmed = confirmed ?: throw Util.missingProperty("confirmed", "confirmed", reader),
        date = date ?: throw Util.missingProperty("date", "date", reader),
        distance = distance,
        endDate = endDate,
        expirationDate = expirationDate,
        farePrice = farePrice,
        fromPlace = fromPlace,
        fromPlaceLat = fromPlaceLat,
        fromPlaceLon = fromPlaceLon,
        fullyCancelled = fullyCancelled,
        id = id,
        isRound = isRound,
        refundableLimitTime = refundableLimitTime,
        reserveLegs = reserveLegs,
        startDate = startDate,
        state = state,
        ticketRef = ticketRef,
        toPlace = toPlace,
        toPlaceLat = toPlaceLat,
        toPlaceLon = toPlaceLon,
        token = token ?: throw Util.missingProperty("token", "token", reader),
        tripPlan = tripPlan,
        virtual = virtual ?: throw Util.missingProperty("virtual", "virtual", reader),
        zoneId = zoneId ?: throw Util.missingProperty("zoneId", "zoneId", reader),
        zoneName = zoneName
    )
  }

  /**
   * A null value is rejected instead of being written as JSON null, so callers holding a nullable
   * reserve must go through a null-safe wrapper of this adapter.
   */
  public override fun toJson(writer: JsonWriter, `value`: NetworkReserve?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property name is written, even when its value is null. Whether such a pair actually
    // appears in the output depends on the writer's serializeNulls setting. The key set matches
    // the one `fromJson` accepts, so output from this method reads back in.
    writer.beginObject()
    writer.name("cancelable")
    booleanAdapter.toJson(writer, `value`.cancelable)
    writer.name("companyZoneIds")
    nullableListOfStringAdapter.toJson(writer, `value`.companyZoneIds)
    writer.name("confirmed")
    booleanAdapter.toJson(writer, `value`.confirmed)
    writer.name("date")
    offsetDateTimeAdapter.toJson(writer, `value`.date)
    writer.name("distance")
    nullableDoubleAdapter.toJson(writer, `value`.distance)
    writer.name("endDate")
    nullableOffsetDateTimeAdapter.toJson(writer, `value`.endDate)
    writer.name("expirationDate")
    nullableOffsetDateTimeAdapter.toJson(writer, `value`.expirationDate)
    writer.name("farePrice")
    nullableNetworkFarePriceAdapter.toJson(writer, `value`.farePrice)
    writer.name("fromPlace")
    nullableStringAdapter.toJson(writer, `value`.fromPlace)
    writer.name("fromPlaceLat")
    nullableDoubleAdapter.toJson(writer, `value`.fromPlaceLat)
    writer.name("fromPlaceLon")
    nullableDoubleAdapter.toJson(writer, `value`.fromPlaceLon)
    writer.name("fullyCancelled")
    nullableBooleanAdapter.toJson(writer, `value`.fullyCancelled)
    writer.name("id")
    nullableLongAdapter.toJson(writer, `value`.id)
    writer.name("isRound")
    nullableBooleanAdapter.toJson(writer, `value`.isRound)
    writer.name("refundableLimitTime")
    nullableOffsetDateTimeAdapter.toJson(writer, `value`.refundableLimitTime)
    writer.name("reserveLegs")
    nullableListOfNetworkReserveLegAdapter.toJson(writer, `value`.reserveLegs)
    writer.name("startDate")
    nullableOffsetDateTimeAdapter.toJson(writer, `value`.startDate)
    writer.name("state")
    nullableStringAdapter.toJson(writer, `value`.state)
    writer.name("ticketRef")
    nullableStringAdapter.toJson(writer, `value`.ticketRef)
    writer.name("toPlace")
    nullableStringAdapter.toJson(writer, `value`.toPlace)
    writer.name("toPlaceLat")
    nullableDoubleAdapter.toJson(writer, `value`.toPlaceLat)
    writer.name("toPlaceLon")
    nullableDoubleAdapter.toJson(writer, `value`.toPlaceLon)
    writer.name("token")
    stringAdapter.toJson(writer, `value`.token)
    writer.name("tripPlan")
    nullableNetworkTripPlanResultAdapter.toJson(writer, `value`.tripPlan)
    writer.name("virtual")
    booleanAdapter.toJson(writer, `value`.virtual)
    writer.name("zoneId")
    longAdapter.toJson(writer, `value`.zoneId)
    writer.name("zoneName")
    nullableStringAdapter.toJson(writer, `value`.zoneName)
    writer.endObject()
  }
}
