/*
 * Converts NetworkReserveLeg to and from a JSON object through Moshi. At construction it asks the
 * given Moshi for one delegate adapter per distinct property type, and fromJson and toJson route
 * each property through them. Reading matches keys against a fixed name table by index, collects
 * values into locals and builds the leg once the object closes. Writing emits every property in a
 * fixed order. transportMode is the one property whose absence or null value makes reading fail.
 */
package app.meep.data.sourcesImpl.remote.models.booking.reserve

import app.meep.data.sourcesImpl.remote.models.booking.transaction.NetworkJourneyValoration
import app.meep.data.sourcesImpl.remote.models.fare.NetworkFarePrice
import java.time.OffsetDateTime
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NetworkReserveLegJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkReserveLeg>() {
  /**
   * selectName returns a key's position in this list or -1, and the branches in fromJson depend on
   * these positions; for example "state" is 11. Reordering or inserting names here means
   * renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("companyZoneId",
      "companyZoneLegReserves", "endDate", "farePrice", "fromPlace", "fromPlaceLat", "fromPlaceLon",
      "fullyCancelled", "id", "isOutward", "startDate", "state", "toPlace", "toPlaceLat",
      "toPlaceLon", "token", "transportMode", "valoration")

  /**
   * Shared by companyZoneId, fromPlace, state, toPlace and token. The trailing name only labels
   * this lookup in Moshi's error if no adapter exists for the type.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "companyZoneId")

  /**
   * Built from a parameterized List type so the element type survives erasure and each element
   * goes through Moshi's adapter for NetworkCompanyZoneLegReserve.
   */
  private val nullableListOfNetworkCompanyZoneLegReserveAdapter:
      JsonAdapter<List<NetworkCompanyZoneLegReserve>?> =
      moshi.adapter<List<NetworkCompanyZoneLegReserve>?>(Types.newParameterizedType(List::class.java,
      NetworkCompanyZoneLegReserve::class.java), emptySet(), "companyZoneLegReserves")

  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter<OffsetDateTime?>(OffsetDateTime::class.java, emptySet(), "endDate")

  private val nullableNetworkFarePriceAdapter: JsonAdapter<NetworkFarePrice?> =
      moshi.adapter<NetworkFarePrice?>(NetworkFarePrice::class.java, emptySet(), "farePrice")

  /**
   * javaObjectType asks for boxed Double instead of primitive double, so a JSON null can come back
   * as null. The same adapter serves all four coordinate properties.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType,
      emptySet(), "fromPlaceLat")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "fullyCancelled")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(),
      "id")

  /**
   * Used only for transportMode. It can still return null for a JSON null, which fromJson turns
   * into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "transportMode")

  private val nullableNetworkJourneyValorationAdapter: JsonAdapter<NetworkJourneyValoration?> =
      moshi.adapter<NetworkJourneyValoration?>(NetworkJourneyValoration::class.java, emptySet(),
      "valoration")

  override fun toString(): String = "GeneratedJsonAdapter(NetworkReserveLeg)"

  /**
   * Keys may arrive in any order. A key that appears twice keeps its last value because each
   * branch simply overwrites its local.
   */
  override fun fromJson(reader: JsonReader): NetworkReserveLeg {
    var companyZoneId: String? = null
    var companyZoneLegReserves: List<NetworkCompanyZoneLegReserve>? = null
    var endDate: OffsetDateTime? = null
    var farePrice: NetworkFarePrice? = null
    var fromPlace: String? = null
    var fromPlaceLat: Double? = null
    var fromPlaceLon: Double? = null
    var fullyCancelled: Boolean? = null
    var id: Long? = null
    var isOutward: Boolean? = null
    var startDate: OffsetDateTime? = null
    var state: String? = null
    var toPlace: String? = null
    var toPlaceLat: Double? = null
    var toPlaceLon: Double? = null
    var token: String? = null
    // Nullable here although the property is not, so an absent key can be detected after the loop.
    var transportMode: String? = null
    var valoration: NetworkJourneyValoration? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> companyZoneId = nullableStringAdapter.fromJson(reader)
        1 -> companyZoneLegReserves = nullableListOfNetworkCompanyZoneLegReserveAdapter.fromJson(reader)
        2 -> endDate = nullableOffsetDateTimeAdapter.fromJson(reader)
        3 -> farePrice = nullableNetworkFarePriceAdapter.fromJson(reader)
        4 -> fromPlace = nullableStringAdapter.fromJson(reader)
        5 -> fromPlaceLat = nullableDoubleAdapter.fromJson(reader)
        6 -> fromPlaceLon = nullableDoubleAdapter.fromJson(reader)
        7 -> fullyCancelled = nullableBooleanAdapter.fromJson(reader)
        8 -> id = nullableLongAdapter.fromJson(reader)
        9 -> isOutward = nullableBooleanAdapter.fromJson(reader)
        10 -> startDate = nullableOffsetDateTimeAdapter.fromJson(reader)
        11 -> state = nullableStringAdapter.fromJson(reader)
        12 -> toPlace = nullableStringAdapter.fromJson(reader)
        13 -> toPlaceLat = nullableDoubleAdapter.fromJson(reader)
        14 -> toPlaceLon = nullableDoubleAdapter.fromJson(reader)
        15 -> token = nullableStringAdapter.fromJson(reader)
        // A present key holding JSON null fails immediately with the key named in the error, e.g.
        // {"transportMode":null} stops reading here.
        16 -> transportMode = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("transportMode", "transportMode", reader)
        17 -> valoration = nullableNetworkJourneyValorationAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed: skipName consumes the unmatched key and skipValue consumes its
          // whole value, nested objects or arrays included, so the reader lands on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent transportMode is caught only here, after the whole object is consumed. For
    // example, {"id":5} yields a missing-property error, while every other absent key simply
    // becomes null.
    return NetworkReserveLeg(
        companyZoneId = companyZoneId,
        companyZoneLegReserves = companyZoneLegReserves,
        endDate = endDate,
        farePrice = farePrice,
        fromPlace = fromPlace,
        fromPlaceLat = fromPlaceLat,
        fromPlaceLon = fromPlaceLon,
        fullyCancelled = fullyCancelled,
        id = id,
        isOutward = isOutward,
        startDate = startDate,
        state = state,
        toPlace = toPlace,
        toPlaceLat = toPlaceLat,
        toPlaceLon = toPlaceLon,
        token = token,
        transportMode = transportMode ?: throw Util.missingProperty("transportMode", "transportMode",
            reader),
        valoration = valoration
    )
  }

  /**
   * A null leg is rejected outright. Callers that may hold null must use the nullSafe() wrapper
   * named in the message.
   */
  override fun toJson(writer: JsonWriter, value_: NetworkReserveLeg?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written in this fixed order, null ones included. Whether a null pair
    // actually appears in the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("companyZoneId")
    nullableStringAdapter.toJson(writer, value_.companyZoneId)
    writer.name("companyZoneLegReserves")
    nullableListOfNetworkCompanyZoneLegReserveAdapter.toJson(writer, value_.companyZoneLegReserves)
    writer.name("endDate")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.endDate)
    writer.name("farePrice")
    nullableNetworkFarePriceAdapter.toJson(writer, value_.farePrice)
    writer.name("fromPlace")
    nullableStringAdapter.toJson(writer, value_.fromPlace)
    writer.name("fromPlaceLat")
    nullableDoubleAdapter.toJson(writer, value_.fromPlaceLat)
    writer.name("fromPlaceLon")
    nullableDoubleAdapter.toJson(writer, value_.fromPlaceLon)
    writer.name("fullyCancelled")
    nullableBooleanAdapter.toJson(writer, value_.fullyCancelled)
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("isOutward")
    nullableBooleanAdapter.toJson(writer, value_.isOutward)
    writer.name("startDate")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.startDate)
    writer.name("state")
    nullableStringAdapter.toJson(writer, value_.state)
    writer.name("toPlace")
    nullableStringAdapter.toJson(writer, value_.toPlace)
    writer.name("toPlaceLat")
    nullableDoubleAdapter.toJson(writer, value_.toPlaceLat)
    writer.name("toPlaceLon")
    nullableDoubleAdapter.toJson(writer, value_.toPlaceLon)
    writer.name("token")
    nullableStringAdapter.toJson(writer, value_.token)
    writer.name("transportMode")
    stringAdapter.toJson(writer, value_.transportMode)
    writer.name("valoration")
    nullableNetworkJourneyValorationAdapter.toJson(writer, value_.valoration)
    writer.endObject()
  }
}
