/*
 * Converts NetworkTripStatus to and from JSON with Moshi, delegating each member to a sub-adapter
 * fetched from the Moshi instance at construction. fromJson matches keys against a fixed options
 * table, collects values in local variables, and records in a bitmask whether active, the one
 * member it treats as defaulted, was present. It then calls either the primary constructor or a
 * reflectively loaded synthetic constructor that applies the declared default. Adding a member
 * means keeping the options table, the when branches, the constructor parameter list and toJson in
 * the same order.
 */
package app.meep.remote.models.tripstatus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import app.meep.remote.models.NetworkFarePrice
import app.meep.remote.models.NetworkMeepResource
import app.meep.remote.models.booking.reserve.NetworkReserve
import app.meep.remote.models.tripplan.NetworkTripPlanResult

import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class NetworkTripStatusJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkTripStatus>() {
  /**
   * selectName returns the position in this list, so branch 0 means active and branch 26 means
   * tripPlan; inserting a name shifts every later index. Names must match exactly, or they fall to
   * the -1 branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("active", "co2eq", "companyZoneId",
      "distance", "driver", "dropoffLat", "dropoffLon", "dropoffTime", "earliestDropoffTime",
      "earliestPickupTime", "estimatedDropoffEta", "estimatedPickupEta", "estimatedDropoffTime",
      "estimatedPickupTime", "latestDropoffTime", "latestPickupTime", "pickupLat", "pickupLon",
      "pickupTime", "price", "providerStatusId", "reserve", "reserveToken", "resource", "status",
      "statusMessage", "tripPlan")

  /**
   * Adapter for the primitive Boolean; fromJson still checks its result for null, so active never
   * reaches a constructor as null.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "active")

  /**
   * One adapter serves co2eq, distance and both coordinate pairs; the third argument names one
   * member for the lookup, but every member of that type shares it.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "co2eq")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "companyZoneId")

  private val nullableNetworkDriverAdapter: JsonAdapter<NetworkDriver?> =
      moshi.adapter(NetworkDriver::class.java, emptySet(), "driver")

  /**
   * Shared by all eight time members; how text becomes an OffsetDateTime depends on the adapter
   * the Moshi instance supplies.
   */
  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "dropoffTime")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "estimatedDropoffEta")

  private val nullableNetworkFarePriceAdapter: JsonAdapter<NetworkFarePrice?> =
      moshi.adapter(NetworkFarePrice::class.java, emptySet(), "price")

  /**
   * Nested objects use whatever adapters Moshi resolves for these types, and an error inside them
   * propagates out of fromJson.
   */
  private val nullableNetworkReserveAdapter: JsonAdapter<NetworkReserve?> =
      moshi.adapter(NetworkReserve::class.java, emptySet(), "reserve")

  private val nullableNetworkMeepResourceAdapter: JsonAdapter<NetworkMeepResource?> =
      moshi.adapter(NetworkMeepResource::class.java, emptySet(), "resource")

  private val nullableNetworkTripPlanResultAdapter: JsonAdapter<NetworkTripPlanResult?> =
      moshi.adapter(NetworkTripPlanResult::class.java, emptySet(), "tripPlan")

  // Cached synthetic constructor used when default values must be applied.
  @Volatile
  private var constructorRef: Constructor<NetworkTripStatus>? = null

  /**
   * Capacity 39 is the exact result length: 21 prefix characters, 17 for the class name and 1
   * closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("NetworkTripStatus").append(')') }

  /**
   * Keys may arrive in any order, and a repeated key keeps the last value read.
   */
  override fun fromJson(reader: JsonReader): NetworkTripStatus {
    // Starts as false only so the synthetic constructor gets a value in this slot; when active is
    // absent, its mask bit makes that constructor use the declared default instead.
    var active: Boolean? = false
    // Every other member stays null when its key is missing or its value is JSON null; no mask bit
    // covers these members, so null is what the constructor receives.
    var co2eq: Double?   = null
    var companyZoneId: String? = null
    var distance: Double? = null
    var driver: NetworkDriver? = null
    var dropoffLat: Double? = null
    var dropoffLon: Double? = null
    var dropoffTime: OffsetDateTime? = null
    var earliestDropoffTime: OffsetDateTime? = null
    var earliestPickupTime: OffsetDateTime? = null
    var estimatedDropoffEta: Int? = null
    var estimatedPickupEta: Int? = null
    var estimatedDropoffTime: OffsetDateTime? = null
    var estimatedPickupTime: OffsetDateTime? = null
    var latestDropoffTime: OffsetDateTime? = null
    var latestPickupTime: OffsetDateTime? = null
    var pickupLat: Double? = null
    var pickupLon: Double? = null
    var pickupTime: OffsetDateTime? = null
    var price: NetworkFarePrice? = null
    var providerStatusId: String? = null
    var reserve: NetworkReserve? = null
    var reserveToken: String?   = null
    var resource: NetworkMeepResource? = null
    var status: String?  = null
    var statusMessage: String? = null
    var tripPlan: NetworkTripPlanResult? = null

    // All bits set means the default for active is still needed; bit 0 stands for active.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Util.unexpectedNull builds an exception naming active and the reader's path, so an
          // explicit null fails the parse instead of falling back to the default.
          active = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active", "active", reader)
          // -2 is all ones except bit 0, so this clears only the active bit: -1 and -2 gives -2,
          // and a repeated key leaves it at -2.
          mask0 = mask0 and -2
        }
        1 -> co2eq = nullableDoubleAdapter.fromJson(reader)
        2 -> companyZoneId = nullableStringAdapter.fromJson(reader)
        3 -> distance = nullableDoubleAdapter.fromJson(reader)
        4 -> driver = nullableNetworkDriverAdapter.fromJson(reader)
        5 -> dropoffLat = nullableDoubleAdapter.fromJson(reader)
        6 -> dropoffLon = nullableDoubleAdapter.fromJson(reader)
        7 -> dropoffTime = nullableOffsetDateTimeAdapter.fromJson(reader)
        8 -> earliestDropoffTime = nullableOffsetDateTimeAdapter.fromJson(reader)
        9 -> earliestPickupTime = nullableOffsetDateTimeAdapter.fromJson(reader)
        10 -> estimatedDropoffEta = nullableIntAdapter.fromJson(reader)
        11 -> estimatedPickupEta = nullableIntAdapter.fromJson(reader)
        12 -> estimatedDropoffTime = nullableOffsetDateTimeAdapter.fromJson(reader)
        13 -> estimatedPickupTime = nullableOffsetDateTimeAdapter.fromJson(reader)
        14 -> latestDropoffTime = nullableOffsetDateTimeAdapter.fromJson(reader)
        15 -> latestPickupTime = nullableOffsetDateTimeAdapter.fromJson(reader)
        16 -> pickupLat = nullableDoubleAdapter.fromJson(reader)
        17 -> pickupLon = nullableDoubleAdapter.fromJson(reader)
        18 -> pickupTime = nullableOffsetDateTimeAdapter.fromJson(reader)
        19 -> price = nullableNetworkFarePriceAdapter.fromJson(reader)
        20 -> providerStatusId = nullableStringAdapter.fromJson(reader)
        21 -> reserve = nullableNetworkReserveAdapter.fromJson(reader)
        22 -> reserveToken = nullableStringAdapter.fromJson(reader)
        23 -> resource = nullableNetworkMeepResourceAdapter.fromJson(reader)
        24 -> status = nullableStringAdapter.fromJson(reader)
        25 -> statusMessage = nullableStringAdapter.fromJson(reader)
        26 -> tripPlan = nullableNetworkTripPlanResultAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, nested objects and arrays included, so unknown
          // keys do not stop parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // -2 means active was read, so no default is needed: {"active":true} takes this branch, while
    // {"status":"x"} leaves mask0 at -1 and takes the reflective one.
    if (mask0 == -2) {
      @Suppress("UNCHECKED_CAST")
      return NetworkTripStatus(
          active = active as Boolean,
          co2eq = co2eq,
          companyZoneId = companyZoneId,
          distance = distance,
          driver = driver,
          dropoffLat = dropoffLat,
          dropoffLon = dropoffLon,
          dropoffTime = dropoffTime,
          earliestDropoffTime = earliestDropoffTime,
          earliestPickupTime = earliestPickupTime,
          estimatedDropoffEta = estimatedDropoffEta,
          estimatedPickupEta = estimatedPickupEta,
          estimatedDropoffTime = estimatedDropoffTime,
          estimatedPickupTime = estimatedPickupTime,
          latestDropoffTime = latestDropoffTime,
          latestPickupTime = latestPickupTime,
          pickupLat = pickupLat,
          pickupLon = pickupLon,
          pickupTime = pickupTime,
          price = price,
          providerStatusId = providerStatusId,
          reserve = reserve,
          reserveToken = reserveToken,
          resource = resource,
          status = status,
          statusMessage = statusMessage,
          tripPlan = tripPlan
      )
    } else {
      // The synthetic constructor takes the 27 member types in declaration order, then an Int mask
      // and a DefaultConstructorMarker; active is looked up as the primitive boolean, the rest as
      // boxed or reference types. The first call caches it in constructorRef, and concurrent first
      // calls may each look it up, with the last write kept.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<NetworkTripStatus> = this.constructorRef ?:
          NetworkTripStatus::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
              Double::class.javaObjectType, String::class.java, Double::class.javaObjectType,
              NetworkDriver::class.java, Double::class.javaObjectType, Double::class.javaObjectType,
              OffsetDateTime::class.java, OffsetDateTime::class.java, OffsetDateTime::class.java,
              Int::class.javaObjectType, Int::class.javaObjectType, OffsetDateTime::class.java,
              OffsetDateTime::class.java, OffsetDateTime::class.java, OffsetDateTime::class.java,
              Double::class.javaObjectType, Double::class.javaObjectType, OffsetDateTime::class.java,
              NetworkFarePrice::class.java, String::class.java, NetworkReserve::class.java,
              String::class.java, NetworkMeepResource::class.java, String::class.java,
              String::class.java, NetworkTripPlanResult::class.java, Integer.TYPE,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the parameter types above, with mask0 marking which slots take defaults
      // and the trailing null filling the marker slot; a mismatch in count or order fails only at
      // runtime.
      return localConstructor.newInstance(
          active,
          co2eq,
          companyZoneId,
          distance,
          driver,
          dropoffLat,
          dropoffLon,
          dropoffTime,
          earliestDropoffTime,
          earliestPickupTime,
          estimatedDropoffEta,
          estimatedPickupEta,
          estimatedDropoffTime,
          estimatedPickupTime,
          latestDropoffTime,
          latestPickupTime,
          pickupLat,
          pickupLon,
          pickupTime,
          price,
          providerStatusId,
          reserve,
          reserveToken,
          resource,
          status,
          statusMessage,
          tripPlan,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: NetworkTripStatus?) {
    // Null is refused rather than written as JSON null; callers wrap the adapter with nullSafe to
    // allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("active")
    booleanAdapter.toJson(writer, value_.active)

    // Null members go to their adapters as null; with null-safe adapters, the writer's
    // serializeNulls setting decides whether the key is written or dropped.
    writer.name("co2eq")
    nullableDoubleAdapter.toJson(writer, value_.co2eq)

    writer.name("companyZoneId")
    nullableStringAdapter.toJson(writer, value_.companyZoneId)

    writer.name("distance")
    nullableDoubleAdapter.toJson(writer, value_.distance)

    writer.name("driver")
    nullableNetworkDriverAdapter.toJson(writer, value_.driver)

    writer.name("dropoffLat")
    nullableDoubleAdapter.toJson(writer, value_.dropoffLat)

    writer.name("dropoffLon")
    nullableDoubleAdapter.toJson(writer, value_.dropoffLon)

    writer.name("dropoffTime")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.dropoffTime)

    writer.name("earliestDropoffTime")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.earliestDropoffTime)

    writer.name("earliestPickupTime")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.earliestPickupTime)

    writer.name("estimatedDropoffEta")
    nullableIntAdapter.toJson(writer, value_.estimatedDropoffEta)

    writer.name("estimatedPickupEta")
    nullableIntAdapter.toJson(writer, value_.estimatedPickupEta)

    writer.name("estimatedDropoffTime")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.estimatedDropoffTime)

    writer.name("estimatedPickupTime")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.estimatedPickupTime)

    writer.name("latestDropoffTime")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.latestDropoffTime)

    writer.name("latestPickupTime")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.latestPickupTime)

    writer.name("pickupLat")
    nullableDoubleAdapter.toJson(writer, value_.pickupLat)

    writer.name("pickupLon")
    nullableDoubleAdapter.toJson(writer, value_.pickupLon)

    writer.name("pickupTime")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.pickupTime)

    writer.name("price")
    nullableNetworkFarePriceAdapter.toJson(writer, value_.price)

    writer.name("providerStatusId")
    nullableStringAdapter.toJson(writer, value_.providerStatusId)

    writer.name("reserve")
    nullableNetworkReserveAdapter.toJson(writer, value_.reserve)

    writer.name("reserveToken")
    nullableStringAdapter.toJson(writer, value_.reserveToken)

    writer.name("resource")
    nullableNetworkMeepResourceAdapter.toJson(writer, value_.resource)

    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)

    writer.name("statusMessage")
    nullableStringAdapter.toJson(writer, value_.statusMessage)

    writer.name("tripPlan")
    nullableNetworkTripPlanResultAdapter.toJson(writer, value_.tripPlan)
    // Output keys always follow this fixed order, whatever key order fromJson accepted.
    writer.endObject()
  }
}
