/*
 * Converts NetworkLeg values to and from JSON objects through Moshi. The constructor asks the
 * given Moshi for one delegate adapter per field type. fromJson matches each key against a fixed
 * name list, decodes the value into a local variable, and builds the NetworkLeg once the object
 * closes. startTime, from and transportMode must be present and non-null, while every other field
 * may be absent or null. toJson writes all twenty-two keys in the same order as the name list and
 * hands nullable values to their delegates unchanged.
 */
package app.meep.remote.models.tripplan

import app.meep.remote.models.NetworkTimeRange
import app.meep.remote.models.itinerary.NetworkLegFare
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

class NetworkLegJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkLeg>() {
  /**
   * The position of each name in this list is the branch number used in fromJson, so "from" is
   * index 4 and is handled by branch 4. Inserting, removing or reordering a name shifts every
   * later branch. Keys are matched exactly as spelled here.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "startTime",
    "startTimeRange",
    "endTime",
    "endTimeRange",
    "from",
    "to",
    "distance",
    "transportMode",
    "duration",
    "companyZoneId",
    "routeAlternateName",
    "routeShortName",
    "routeLongName",
    "routeColor",
    "routeType",
    "legGeometry",
    "selectedLegFare",
    "headsign",
    "tripId",
    "gamifications",
    "steps",
    "avariableLegFares",
  )

  /**
   * Non-null delegate used only for startTime. The trailing name labels the field in Moshi's error
   * messages and does not limit which fields may use the adapter.
   */
  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
    moshi.adapter(OffsetDateTime::class.java, emptySet(), "startTime")

  /**
   * One delegate serves both startTimeRange and endTimeRange, even though its label names only the
   * first.
   */
  private val nullableNetworkTimeRangeAdapter: JsonAdapter<NetworkTimeRange?> =
    moshi.adapter(NetworkTimeRange::class.java, emptySet(), "startTimeRange")

  /**
   * Same OffsetDateTime type as offsetDateTimeAdapter, but typed nullable, so a null endTime is
   * stored instead of throwing.
   */
  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
    moshi.adapter(OffsetDateTime::class.java, emptySet(), "endTime")

  /**
   * from uses this non-null delegate and to uses the nullable one below, which is why only from
   * can fail on null.
   */
  private val networkTripPlanPlaceAdapter: JsonAdapter<NetworkTripPlanPlace> =
    moshi.adapter(NetworkTripPlanPlace::class.java, emptySet(), "from")

  private val nullableNetworkTripPlanPlaceAdapter: JsonAdapter<NetworkTripPlanPlace?> =
    moshi.adapter(NetworkTripPlanPlace::class.java, emptySet(), "to")

  /**
   * javaObjectType asks for the boxed Double, which can carry null. The primitive double class
   * could not.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
    moshi.adapter(Double::class.javaObjectType, emptySet(), "distance")

  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "transportMode")

  /**
   * Shared by duration and routeType.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
    moshi.adapter(Int::class.javaObjectType, emptySet(), "duration")

  /**
   * Shared by all seven optional string fields, from companyZoneId through tripId.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "companyZoneId")

  private val nullableNetworkLegGeometryAdapter: JsonAdapter<NetworkLegGeometry?> =
    moshi.adapter(NetworkLegGeometry::class.java, emptySet(), "legGeometry")

  private val nullableNetworkLegFareAdapter: JsonAdapter<NetworkLegFare?> =
    moshi.adapter(NetworkLegFare::class.java, emptySet(), "selectedLegFare")

  /**
   * Generic arguments are erased at runtime, so Types.newParameterizedType builds the
   * List<NetworkItineraryGamification> type explicitly. The two list adapters below follow the
   * same pattern.
   */
  private val nullableListOfNetworkItineraryGamificationAdapter: JsonAdapter<List<NetworkItineraryGamification>?> =
    moshi.adapter(
      Types.newParameterizedType(
        List::class.java,
        NetworkItineraryGamification::class.java,
      ),
      emptySet(),
      "gamifications",
    )

  private val nullableListOfNetworkStepAdapter: JsonAdapter<List<NetworkStep>?> =
    moshi.adapter(
      Types.newParameterizedType(
        List::class.java,
        NetworkStep::class.java,
      ),
      emptySet(),
      "steps",
    )

  private val nullableListOfNetworkLegFareAdapter: JsonAdapter<List<NetworkLegFare>?> =
    moshi.adapter(
      Types.newParameterizedType(
        List::class.java,
        NetworkLegFare::class.java,
      ),
      emptySet(),
      "avariableLegFares",
    )

  /**
   * Reads exactly one JSON object. Every local starts as null, so a key absent from the input
   * leaves its field null. A key that appears twice keeps the value read last.
   */
  @Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
  override fun fromJson(reader: JsonReader): NetworkLeg {
    // Required fields are also held as nullable locals so that a missing key can be detected after
    // the loop.
    var startTime: OffsetDateTime? = null
    var startTimeRange: NetworkTimeRange? = null
    var endTime: OffsetDateTime? = null
    var endTimeRange: NetworkTimeRange? = null
    var from: NetworkTripPlanPlace? = null
    var to: NetworkTripPlanPlace? = null
    var distance: Double? = null
    var transportMode: String? = null
    var duration: Int? = null
    var companyZoneId: String? = null
    var routeAlternateName: String? = null
    var routeShortName: String? = null
    var routeLongName: String? = null
    var routeColor: String? = null
    var routeType: Int? = null
    var legGeometry: NetworkLegGeometry? = null
    var selectedLegFare: NetworkLegFare? = null
    var headsign: String? = null
    var tripId: String? = null
    var gamifications: List<NetworkItineraryGamification>? = null
    var steps: List<NetworkStep>? = null
    var avariableLegFares: List<NetworkLegFare>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a name not in the list.
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field throws unexpectedNull right here. A key that
        // is missing entirely is reported later, by missingProperty.
        0 -> startTime = offsetDateTimeAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("startTime", "startTime", reader)

        1 -> startTimeRange = nullableNetworkTimeRangeAdapter.fromJson(reader)
        2 -> endTime = nullableOffsetDateTimeAdapter.fromJson(reader)
        3 -> endTimeRange = nullableNetworkTimeRangeAdapter.fromJson(reader)
        4 -> from = networkTripPlanPlaceAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("from", "from", reader)

        5 -> to = nullableNetworkTripPlanPlaceAdapter.fromJson(reader)
        6 -> distance = nullableDoubleAdapter.fromJson(reader)
        7 -> transportMode = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("transportMode", "transportMode", reader)

        8 -> duration = nullableIntAdapter.fromJson(reader)
        9 -> companyZoneId = nullableStringAdapter.fromJson(reader)
        10 -> routeAlternateName = nullableStringAdapter.fromJson(reader)
        11 -> routeShortName = nullableStringAdapter.fromJson(reader)
        12 -> routeLongName = nullableStringAdapter.fromJson(reader)
        13 -> routeColor = nullableStringAdapter.fromJson(reader)
        14 -> routeType = nullableIntAdapter.fromJson(reader)
        15 -> legGeometry = nullableNetworkLegGeometryAdapter.fromJson(reader)
        16 -> selectedLegFare = nullableNetworkLegFareAdapter.fromJson(reader)
        17 -> headsign = nullableStringAdapter.fromJson(reader)
        18 -> tripId = nullableStringAdapter.fromJson(reader)
        19 -> gamifications = nullableListOfNetworkItineraryGamificationAdapter.fromJson(reader)
        20 -> steps = nullableListOfNetworkStepAdapter.fromJson(reader)
        21 -> avariableLegFares = nullableListOfNetworkLegFareAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName plus skipValue discard the unknown key and its whole value, including nested
          // objects or arrays, so extra fields in the input do not stop parsing.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the reader is positioned after this object for whatever is
    // reading around it.
    reader.endObject()
    // Required fields are checked only after the whole object has been read. For example, an
    // object holding startTime and from but no transportMode is consumed completely and then
    // throws missingProperty for transportMode.
    return NetworkLeg(
      startTime = startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
      startTimeRange = startTimeRange,
      endTime = endTime,
      endTimeRange = endTimeRange,
      from = from ?: throw Util.missingProperty("from", "from", reader),
      to = to,
      distance = distance,
      transportMode = transportMode ?: throw Util.missingProperty(
        "transportMode",
        "transportMode",
        reader
      ),
      duration = duration,
      companyZoneId = companyZoneId,
      routeAlternateName = routeAlternateName,
      routeShortName = routeShortName,
      routeLongName = routeLongName,
      routeColor = routeColor,
      routeType = routeType,
      legGeometry = legGeometry,
      selectedLegFare = selectedLegFare,
      headsign = headsign,
      tripId = tripId,
      gamifications = gamifications,
      steps = steps,
      avariableLegFares = avariableLegFares,
    )
  }

  /**
   * Writes every property of a non-null NetworkLeg as one JSON object.
   */
  @Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
  override fun toJson(writer: JsonWriter, value_: NetworkLeg?) {
    // A null value is refused. Callers that need to write null must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException(
        "value_ was null! Wrap in .nullSafe() to write nullable values."
      )
    }
    // Nullable fields are passed to their delegates as they are, so whether a null key appears in
    // the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("startTime")
    offsetDateTimeAdapter.toJson(writer, value_.startTime)
    writer.name("startTimeRange")
    nullableNetworkTimeRangeAdapter.toJson(writer, value_.startTimeRange)
    writer.name("endTime")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.endTime)
    writer.name("endTimeRange")
    nullableNetworkTimeRangeAdapter.toJson(writer, value_.endTimeRange)
    writer.name("from")
    networkTripPlanPlaceAdapter.toJson(writer, value_.from)
    writer.name("to")
    nullableNetworkTripPlanPlaceAdapter.toJson(writer, value_.to)
    writer.name("distance")
    nullableDoubleAdapter.toJson(writer, value_.distance)
    writer.name("transportMode")
    stringAdapter.toJson(writer, value_.transportMode)
    writer.name("duration")
    nullableIntAdapter.toJson(writer, value_.duration)
    writer.name("companyZoneId")
    nullableStringAdapter.toJson(writer, value_.companyZoneId)
    writer.name("routeAlternateName")
    nullableStringAdapter.toJson(writer, value_.routeAlternateName)
    writer.name("routeShortName")
    nullableStringAdapter.toJson(writer, value_.routeShortName)
    writer.name("routeLongName")
    nullableStringAdapter.toJson(writer, value_.routeLongName)
    writer.name("routeColor")
    nullableStringAdapter.toJson(writer, value_.routeColor)
    writer.name("routeType")
    nullableIntAdapter.toJson(writer, value_.routeType)
    writer.name("legGeometry")
    nullableNetworkLegGeometryAdapter.toJson(writer, value_.legGeometry)
    writer.name("selectedLegFare")
    nullableNetworkLegFareAdapter.toJson(writer, value_.selectedLegFare)
    writer.name("headsign")
    nullableStringAdapter.toJson(writer, value_.headsign)
    writer.name("tripId")
    nullableStringAdapter.toJson(writer, value_.tripId)
    writer.name("gamifications")
    nullableListOfNetworkItineraryGamificationAdapter.toJson(writer, value_.gamifications)
    writer.name("steps")
    nullableListOfNetworkStepAdapter.toJson(writer, value_.steps)
    writer.name("avariableLegFares")
    nullableListOfNetworkLegFareAdapter.toJson(writer, value_.avariableLegFares)
    writer.endObject()
  }

  /**
   * The capacity 32 equals the length of the result: 21 characters for "GeneratedJsonAdapter(", 10
   * for "NetworkLeg" and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("NetworkLeg").append(')')
  }
}
