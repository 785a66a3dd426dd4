/*
 * Converts NetworkTripPlanOptions to and from JSON with Moshi, handing each property to a per-type
 * adapter obtained once in the constructor. Reading walks the object, matches each key against a
 * fixed options table by index, and fills local variables, and date, from and to must be present
 * and non-null. A bit mask records whether passengers appeared. That decides between the primary
 * constructor and Kotlin's defaults constructor, found once by reflection and cached, which lets
 * passengers fall back to emptyMap(). Writing emits every property by name in declaration order.
 */
package app.meep.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor
import java.time.OffsetDateTime

@Suppress("DEPRECATION")
class NetworkTripPlanOptionsJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkTripPlanOptions>() {

  /**
   * The `JsonReader.Options` is used to look up the names of the properties that will be read from
   * the serializable json responses and requests.
   */
  private val options = JsonReader.Options.of(
      "arriveBy",
      "date",
      "from",
      "to",
      "transportModes",
      "returnTripDate",
      "companyZoneIds",
      "outwardJourneyPreReserveToken",
      "passengers",
      "itinerarySearchTemplates")

  private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "arriveBy")
  private val offsetDateTimeAdapter = moshi.adapter<OffsetDateTime>(OffsetDateTime::class.java, emptySet(), "date")
  /**
   * Shared by from and to.
   */
  private val networkPlaceAdapter = moshi.adapter<NetworkPlace>(NetworkPlace::class.java, emptySet(), "from")
  /**
   * Shared by transportModes, companyZoneIds and itinerarySearchTemplates.
   */
  private val nullableListOfStringAdapter = moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "transportModes")
  private val nullableOffsetDateTimeAdapter = moshi.adapter<OffsetDateTime?>(OffsetDateTime::class.java, emptySet(),"returnTripDate")
  private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "outwardJourneyPreReserveToken")
  private val nullableMapOfStringNullableNetworkAdditionalPropertyAdapter = moshi
        .adapter<Map<String, NetworkAdditionalProperty?>?>(
            Types.newParameterizedType(Map::class.java, String::class.java, NetworkAdditionalProperty::class.java),
            emptySet(),
            "passengers")


  @Volatile
  private var constructorRef: Constructor<NetworkTripPlanOptions>? = null

  override fun fromJson(reader: JsonReader): NetworkTripPlanOptions {
    var arriveBy: Boolean? = null
    var date: OffsetDateTime? = null
    var from: NetworkPlace? = null
    var to: NetworkPlace? = null
    var transportModes: List<String>? = null
    var returnTripDate: OffsetDateTime? = null
    var companyZoneIds: List<String>? = null
    var outwardJourneyPreReserveToken: String? = null
    var passengers: Map<String, NetworkAdditionalProperty?>? = null
    var itinerarySearchTemplates: List<String>? = null
    // Holds one bit per constructor parameter, where a set bit means use the default. Starting at
    // -1 marks every parameter as defaulted, and only bit 8 (passengers, the one property with a
    // default) is ever cleared.
    var mask: Int = -1

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the position of the key in options, so these indices must follow that
      // list's order, and -1 means an unknown key.
      when (reader.selectName(options)) {
        0 -> arriveBy = nullableBooleanAdapter.fromJson(reader)
        // An explicit JSON null for a required field fails at once, while a missing key is only
        // caught after the loop by missingProperty.
        1 -> date = offsetDateTimeAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("date",
              "date", reader)
        2 -> from = networkPlaceAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("from",
              "from", reader)
        3 -> to = networkPlaceAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("to",
              "to", reader)
        4 -> transportModes = nullableListOfStringAdapter.fromJson(reader)

        5 -> returnTripDate = nullableOffsetDateTimeAdapter.fromJson(reader)

        6 -> companyZoneIds = nullableListOfStringAdapter.fromJson(reader)

        7 -> outwardJourneyPreReserveToken = nullableStringAdapter.fromJson(reader)

        8 -> {
          passengers = nullableMapOfStringNullableNetworkAdditionalPropertyAdapter.fromJson(reader)
          // Clears bit 8, since 0xfffffeff is -1 minus 256, i.e. -257. An explicit "passengers":
          // null still clears the bit, so the result keeps null rather than the emptyMap()
          // default.
          mask = 0xfffffeff.toInt()
        }

        9 -> itinerarySearchTemplates = nullableListOfStringAdapter.fromJson(reader)

        -1 -> {
          // Unknown keys are dropped together with their values so the reader stays on the next
          // name.
          reader.skipName()
          reader.skipValue()
        }

      }
    }
    reader.endObject()

    // Every parameter was supplied, so the ordinary constructor is used and no reflection is
    // needed.
    if (mask == 0xfffffeff.toInt()) {
      return NetworkTripPlanOptions(
          date = date ?: throw Util.missingProperty("date", "date", reader),
          from = from ?: throw Util.missingProperty("from", "from", reader),
          to = to ?: throw Util.missingProperty("to", "to", reader),
          transportModes = transportModes,
          returnTripDate = returnTripDate,
          companyZoneIds = companyZoneIds,
          outwardJourneyPreReserveToken = outwardJourneyPreReserveToken,
          itinerarySearchTemplates = itinerarySearchTemplates,
          arriveBy = arriveBy,
          passengers = passengers)
    } else {
      // When passengers was absent, the synthetic constructor takes the ten values plus the mask
      // and a marker, and it fills passengers with emptyMap() because its bit is still set.
      var localConstructorRef = constructorRef
      if (localConstructorRef == null) {
        localConstructorRef = NetworkTripPlanOptions::class.java
            .getDeclaredConstructor(
          Boolean::class.javaObjectType,
          OffsetDateTime::class.java,
          NetworkPlace::class.java,
          NetworkPlace::class.java,
          List::class.java,
          OffsetDateTime::class.java,
          List::class.java,
          String::class.java,
          Map::class.java,
          List::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef = localConstructorRef
      }


      // Arguments must follow the declared parameter order, and the final null fills the marker
      // slot. Required fields are still checked here, so a missing date, from or to throws.
      return localConstructorRef.newInstance(
          arriveBy, date ?: throw Util.missingProperty("date",
          "date", reader),
          from ?: throw Util.missingProperty("from",
        "from", reader),
          to ?: throw Util.missingProperty("to",
        "to", reader),
          transportModes,
          returnTripDate,
          companyZoneIds,
          outwardJourneyPreReserveToken,
          passengers,
          itinerarySearchTemplates, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: NetworkTripPlanOptions?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Nullable properties are written as a name followed by JSON null, and whether those pairs
    // reach the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("arriveBy")
    nullableBooleanAdapter.toJson(writer, value_.arriveBy)
    writer.name("date")
    offsetDateTimeAdapter.toJson(writer, value_.date)
    writer.name("from")
    networkPlaceAdapter.toJson(writer, value_.from)
    writer.name("to")
    networkPlaceAdapter.toJson(writer, value_.to)
    writer.name("transportModes")
    nullableListOfStringAdapter.toJson(writer, value_.transportModes)
    writer.name("returnTripDate")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.returnTripDate)
    writer.name("companyZoneIds")
    nullableListOfStringAdapter.toJson(writer, value_.companyZoneIds)
    writer.name("outwardJourneyPreReserveToken")
    nullableStringAdapter.toJson(writer, value_.outwardJourneyPreReserveToken)
    writer.name("passengers")
    nullableMapOfStringNullableNetworkAdditionalPropertyAdapter.toJson(writer, value_.passengers)
    writer.name("itinerarySearchTemplates")
    nullableListOfStringAdapter.toJson(writer, value_.itinerarySearchTemplates)

    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(NetworkTripPlanOptions)"
  }
}
