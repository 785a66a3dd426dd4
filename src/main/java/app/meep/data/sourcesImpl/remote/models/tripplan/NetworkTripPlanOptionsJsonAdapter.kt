/*
 * Converts NetworkTripPlanOptions to and from a JSON object with Moshi. Reading walks the object's
 * keys, matches each against a fixed name table, and decodes its value with a delegate adapter for
 * that type, which is obtained once from the Moshi instance at construction; unknown keys are
 * skipped. date, from and to must be present and non-null, or reading fails. A bit mask records
 * whether passengers appeared, and that decides between a direct constructor call and a reflective
 * one that lets the class apply its default. Writing emits all ten keys in declaration order.
 */
package app.meep.data.sourcesImpl.remote.models.tripplan

import java.lang.reflect.Constructor
import java.time.OffsetDateTime
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NetworkTripPlanOptionsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkTripPlanOptions>() {
  /**
   * selectName returns the position of a name in this table, so the order must match the branches
   * of the when in fromJson; moving a name would send its value into the wrong field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("arriveBy", "date", "from", "to",
      "transportModes", "returnTripDate", "companyZoneIds", "outwardJourneyPreReserveToken",
      "passengers", "itinerarySearchTemplates")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "arriveBy")

  /**
   * Used for the required date, where fromJson turns a null result into an error; returnTripDate
   * has its own nullable adapter of the same type.
   */
  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "date")

  /**
   * Serves both from and to.
   */
  private val networkPlaceAdapter: JsonAdapter<NetworkPlace> =
      moshi.adapter(NetworkPlace::class.java, emptySet(), "from")

  /**
   * Shared by transportModes, companyZoneIds and itinerarySearchTemplates, since all three are
   * nullable lists of strings.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
          "transportModes")

  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "returnTripDate")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "outwardJourneyPreReserveToken")

  private val nullableMapOfStringNullableNetworkAdditionalPropertyAdapter:
      JsonAdapter<Map<String, NetworkAdditionalProperty?>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      NetworkAdditionalProperty::class.java), emptySet(), "passengers")

  /**
   * Holds the default-aware constructor once it has been looked up. Volatile makes the stored
   * reference visible to other threads; a race between threads only repeats the lookup of the same
   * constructor.
   */
  @Volatile
  private var constructorRef: Constructor<NetworkTripPlanOptions>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("NetworkTripPlanOptions").append(')')
    }

  /**
   * Required fields start as null so that a missing key can be told apart from a present one and
   * reported after the object ends.
   */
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
    // All bits set means every parameter that has a default is still unset; bit 8 stands for
    // passengers, the ninth parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for names not in options.
      when (reader.selectName(options)) {
        0 -> arriveBy = nullableBooleanAdapter.fromJson(reader)
        1 -> date = offsetDateTimeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("date", "date", reader)
        2 -> from = networkPlaceAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("from", "from", reader)
        3 -> to = networkPlaceAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("to", "to", reader)
        4 -> transportModes = nullableListOfStringAdapter.fromJson(reader)
        5 -> returnTripDate = nullableOffsetDateTimeAdapter.fromJson(reader)
        6 -> companyZoneIds = nullableListOfStringAdapter.fromJson(reader)
        7 -> outwardJourneyPreReserveToken = nullableStringAdapter.fromJson(reader)
        // Clearing bit 8 records that passengers appeared, even when its value is JSON null: -1
        // and -0x101 gives -0x101, which the check after the loop looks for.
        8 -> {
          passengers = nullableMapOfStringNullableNetworkAdditionalPropertyAdapter.fromJson(reader)
          // $mask 0u inv 0b00000000_00000000_00000001_00000000.toInt()
          mask0 = mask0 and -0x101
        }
        9 -> itinerarySearchTemplates = nullableListOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals -0x101 only when passengers was read; then all ten arguments are known and
    // the constructor can be called without reflection.
    if (mask0 == -0x101) {
      // All parameters with defaults are set, invoke the constructor directly
      return NetworkTripPlanOptions(
          arriveBy = arriveBy,
          date = date ?: throw Util.missingProperty("date", "date", reader),
          from = from ?: throw Util.missingProperty("from", "from", reader),
          to = to ?: throw Util.missingProperty("to", "to", reader),
          transportModes = transportModes,
          returnTripDate = returnTripDate,
          companyZoneIds = companyZoneIds,
          outwardJourneyPreReserveToken = outwardJourneyPreReserveToken,
          passengers = passengers,
          itinerarySearchTemplates = itinerarySearchTemplates
      )
    }
    // Reflection inlined here to avoid a separate JsonAdapter for defaults parameters.
    val localConstructor = constructorRef ?:
        NetworkTripPlanOptions::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
        OffsetDateTime::class.java, NetworkPlace::class.java, NetworkPlace::class.java, List::class.java,
        OffsetDateTime::class.java, List::class.java, String::class.java,
        Map::class.java, List::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    // The trailing Int is the mask, where a set bit tells the constructor to use that parameter's
    // default, and the final null fills the marker parameter. With passengers absent, the mask
    // stays -1 and passengers becomes emptyMap().
    return localConstructor.newInstance(
        arriveBy,
        date ?: throw Util.missingProperty("date", "date", reader),
        from ?: throw Util.missingProperty("from", "from", reader),
        to ?: throw Util.missingProperty("to", "to", reader),
        transportModes,
        returnTripDate,
        companyZoneIds,
        outwardJourneyPreReserveToken,
        passengers,
        itinerarySearchTemplates,
        mask0,
        null
    )
  }

  /**
   * A null value is rejected here rather than written as JSON null; callers who need nulls written
   * go through nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: NetworkTripPlanOptions?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All ten keys are always written in declaration order; nullable values are handed to their
    // adapters as null rather than leaving the key out.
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
}
