/*
 * Converts a NetworkMeepResource to and from a JSON object with Moshi, one property per key. The
 * constructor asks the Moshi instance once for a JsonAdapter for each distinct property type, and
 * both directions pass every value through those shared instances. Reading matches each incoming
 * key against a fixed table of 37 names whose positions are the branch numbers in fromJson, and
 * writing emits the same 37 keys in the same order. Every property is nullable, so a key that is
 * missing, null or unknown never makes a read fail by itself.
 */
package app.meep.data.sourcesImpl.remote.models.resources

import app.meep.data.sourcesImpl.remote.models.alerts.NetworkLocalizedAlert
import app.meep.data.sourcesImpl.remote.models.alerts.NetworkStopAndRouteLocalizedAlert
import app.meep.data.sourcesImpl.remote.models.fare.NetworkPriceByIntervals
import app.meep.data.sourcesImpl.remote.models.parking.NetworkInnerResource
import app.meep.data.sourcesImpl.remote.models.parking.NetworkParkingSchedule
import app.meep.data.sourcesImpl.remote.models.parking.NetworkParkingService
import app.meep.data.sourcesImpl.remote.models.plug.NetworkPlugService
import app.meep.data.sourcesImpl.remote.models.transit.NetworkRoute
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Every adapter below is looked up while this constructor runs, so a type the given Moshi cannot
 * handle makes construction throw rather than the first parse.
 */
public class NetworkMeepResourceJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkMeepResource>() {
  /**
   * A name's position in this list is the index selectName returns, so entry 0 is allowDropoff and
   * entry 36 is y. Inserting or reordering a name shifts every later index and must be mirrored in
   * the when branches of fromJson. Options prepares the names once so the reader can match keys
   * against this fixed set.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("allowDropoff",
      "availableResources", "batteryLevel", "bikesAvailable", "city", "clusterPointCount", "code",
      "companyZoneId", "description", "externalResourcesImagesUrls", "helmets", "id",
      "licencePlate", "localizedAlerts", "lockTypes", "model", "name", "parkingService",
      "plugService", "priceByInterval", "pricePerMinuteDriving", "range", "realTimeData",
      "resourceImageId", "resourceSubType", "resourceType", "resourceUrl", "resources",
      "resourcesImagesUrls", "routes", "schedules", "seats", "spacesAvailable", "station",
      "stopAndRouteLocalizedAlerts", "x", "y")

  /**
   * Built from the boxed Boolean class so the adapter matches the nullable Boolean? type. This one
   * instance serves allowDropoff, realTimeData and station, and the trailing name only labels the
   * lookup.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "allowDropoff")

  /**
   * One shared adapter serves all eight Int? properties: availableResources, batteryLevel,
   * bikesAvailable, clusterPointCount, helmets, range, seats and spacesAvailable.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "availableResources")

  /**
   * Shared by all twelve String? properties, from city through resourceUrl; city is only the name
   * the lookup is labelled with.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "city")

  /**
   * Built as a parameterized type because the bare List class would lose the String element type.
   * The same adapter reads and writes externalResourcesImagesUrls, lockTypes and
   * resourcesImagesUrls.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "externalResourcesImagesUrls")

  private val nullableListOfNetworkLocalizedAlertAdapter:
      JsonAdapter<List<NetworkLocalizedAlert>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NetworkLocalizedAlert::class.java),
      emptySet(), "localizedAlerts")

  /**
   * Each nested object property gets an adapter for its own class, so the JSON shape of
   * parkingService, plugService and priceByInterval is decided by those adapters, not by this
   * file.
   */
  private val nullableNetworkParkingServiceAdapter: JsonAdapter<NetworkParkingService?> =
      moshi.adapter(NetworkParkingService::class.java, emptySet(), "parkingService")

  private val nullableNetworkPlugServiceAdapter: JsonAdapter<NetworkPlugService?> =
      moshi.adapter(NetworkPlugService::class.java, emptySet(), "plugService")

  private val nullableNetworkPriceByIntervalsAdapter: JsonAdapter<NetworkPriceByIntervals?> =
      moshi.adapter(NetworkPriceByIntervals::class.java, emptySet(), "priceByInterval")

  /**
   * Serves pricePerMinuteDriving and the coordinates x and y.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "pricePerMinuteDriving")

  /**
   * Each nested list type gets its own adapter, which converts the elements with whatever adapter
   * the Moshi instance holds for the element class.
   */
  private val nullableListOfNetworkInnerResourceAdapter:
      JsonAdapter<List<NetworkInnerResource>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NetworkInnerResource::class.java),
      emptySet(), "resources")

  private val nullableListOfNetworkRouteAdapter: JsonAdapter<List<NetworkRoute>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NetworkRoute::class.java),
      emptySet(), "routes")

  private val nullableListOfNetworkParkingScheduleAdapter:
      JsonAdapter<List<NetworkParkingSchedule>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      NetworkParkingSchedule::class.java), emptySet(), "schedules")

  private val nullableListOfNetworkStopAndRouteLocalizedAlertAdapter:
      JsonAdapter<List<NetworkStopAndRouteLocalizedAlert>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      NetworkStopAndRouteLocalizedAlert::class.java), emptySet(), "stopAndRouteLocalizedAlerts")

  /**
   * Capacity 41 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 19
   * for the type name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("NetworkMeepResource").append(')') }

  /**
   * Expects the reader at the start of a JSON object and leaves it just past that object's closing
   * brace. Any other token there makes beginObject throw.
   */
  public override fun fromJson(reader: JsonReader): NetworkMeepResource {
    // Each local starts as null, so a key absent from the input yields a null property rather than
    // an error.
    var allowDropoff: Boolean? = null
    var availableResources: Int? = null
    var batteryLevel: Int? = null
    var bikesAvailable: Int? = null
    var city: String? = null
    var clusterPointCount: Int? = null
    var code: String? = null
    var companyZoneId: String? = null
    var description: String? = null
    var externalResourcesImagesUrls: List<String>? = null
    var helmets: Int? = null
    var id: String? = null
    var licencePlate: String? = null
    var localizedAlerts: List<NetworkLocalizedAlert>? = null
    var lockTypes: List<String>? = null
    var model: String? = null
    var name: String? = null
    var parkingService: NetworkParkingService? = null
    var plugService: NetworkPlugService? = null
    var priceByInterval: NetworkPriceByIntervals? = null
    var pricePerMinuteDriving: Double? = null
    var range: Int? = null
    var realTimeData: Boolean? = null
    var resourceImageId: String? = null
    var resourceSubType: String? = null
    var resourceType: String? = null
    var resourceUrl: String? = null
    var resources: List<NetworkInnerResource>? = null
    var resourcesImagesUrls: List<String>? = null
    var routes: List<NetworkRoute>? = null
    var schedules: List<NetworkParkingSchedule>? = null
    var seats: Int? = null
    var spacesAvailable: Int? = null
    var station: Boolean? = null
    var stopAndRouteLocalizedAlerts: List<NetworkStopAndRouteLocalizedAlert>? = null
    var x: Double? = null
    var y: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 when the key is not listed. If a key
      // occurs twice, the later value wins because each branch only reassigns its local. A JSON
      // null for a listed key is handed to that field's adapter like any other value.
      when (reader.selectName(options)) {
        0 -> allowDropoff = nullableBooleanAdapter.fromJson(reader)
        1 -> availableResources = nullableIntAdapter.fromJson(reader)
        2 -> batteryLevel = nullableIntAdapter.fromJson(reader)
        3 -> bikesAvailable = nullableIntAdapter.fromJson(reader)
        4 -> city = nullableStringAdapter.fromJson(reader)
        5 -> clusterPointCount = nullableIntAdapter.fromJson(reader)
        6 -> code = nullableStringAdapter.fromJson(reader)
        7 -> companyZoneId = nullableStringAdapter.fromJson(reader)
        8 -> description = nullableStringAdapter.fromJson(reader)
        9 -> externalResourcesImagesUrls = nullableListOfStringAdapter.fromJson(reader)
        10 -> helmets = nullableIntAdapter.fromJson(reader)
        11 -> id = nullableStringAdapter.fromJson(reader)
        12 -> licencePlate = nullableStringAdapter.fromJson(reader)
        13 -> localizedAlerts = nullableListOfNetworkLocalizedAlertAdapter.fromJson(reader)
        14 -> lockTypes = nullableListOfStringAdapter.fromJson(reader)
        15 -> model = nullableStringAdapter.fromJson(reader)
        16 -> name = nullableStringAdapter.fromJson(reader)
        17 -> parkingService = nullableNetworkParkingServiceAdapter.fromJson(reader)
        18 -> plugService = nullableNetworkPlugServiceAdapter.fromJson(reader)
        19 -> priceByInterval = nullableNetworkPriceByIntervalsAdapter.fromJson(reader)
        20 -> pricePerMinuteDriving = nullableDoubleAdapter.fromJson(reader)
        21 -> range = nullableIntAdapter.fromJson(reader)
        22 -> realTimeData = nullableBooleanAdapter.fromJson(reader)
        23 -> resourceImageId = nullableStringAdapter.fromJson(reader)
        24 -> resourceSubType = nullableStringAdapter.fromJson(reader)
        25 -> resourceType = nullableStringAdapter.fromJson(reader)
        26 -> resourceUrl = nullableStringAdapter.fromJson(reader)
        27 -> resources = nullableListOfNetworkInnerResourceAdapter.fromJson(reader)
        28 -> resourcesImagesUrls = nullableListOfStringAdapter.fromJson(reader)
        29 -> routes = nullableListOfNetworkRouteAdapter.fromJson(reader)
        30 -> schedules = nullableListOfNetworkParkingScheduleAdapter.fromJson(reader)
        31 -> seats = nullableIntAdapter.fromJson(reader)
        32 -> spacesAvailable = nullableIntAdapter.fromJson(reader)
        33 -> station = nullableBooleanAdapter.fromJson(reader)
        34 -> stopAndRouteLocalizedAlerts =
            nullableListOfNetworkStopAndRouteLocalizedAlertAdapter.fromJson(reader)
        35 -> x = nullableDoubleAdapter.fromJson(reader)
        36 -> y = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed: skipName drops the unmatched key and skipValue consumes its
          // whole value, including any nested object or array, so the next loop pass starts at a
          // key.
          reader.skipValue()
        }
      }
    }
    // Must follow the loop so the reader is left after this object, ready for whatever encloses
    // it, such as the next element of a list.
    reader.endObject()
    // Named arguments bind each local to the constructor parameter of the same name, so the order
    // here need not match the option table.
    return NetworkMeepResource(
        allowDropoff = allowDropoff,
        availableResources = availableResources,
        batteryLevel = batteryLevel,
        bikesAvailable = bikesAvailable,
        city = city,
        clusterPointCount = clusterPointCount,
        code = code,
        companyZoneId = companyZoneId,
        description = description,
        externalResourcesImagesUrls = externalResourcesImagesUrls,
        helmets = helmets,
        id = id,
        licencePlate = licencePlate,
        localizedAlerts = localizedAlerts,
        lockTypes = lockTypes,
        model = model,
        name = name,
        parkingService = parkingService,
        plugService = plugService,
        priceByInterval = priceByInterval,
        pricePerMinuteDriving = pricePerMinuteDriving,
        range = range,
        realTimeData = realTimeData,
        resourceImageId = resourceImageId,
        resourceSubType = resourceSubType,
        resourceType = resourceType,
        resourceUrl = resourceUrl,
        resources = resources,
        resourcesImagesUrls = resourcesImagesUrls,
        routes = routes,
        schedules = schedules,
        seats = seats,
        spacesAvailable = spacesAvailable,
        station = station,
        stopAndRouteLocalizedAlerts = stopAndRouteLocalizedAlerts,
        x = x,
        y = y
    )
  }

  /**
   * Refuses a null resource outright. Callers that need to write null use the nullSafe wrapper
   * named in the message, which deals with null before this method is reached.
   */
  public override fun toJson(writer: JsonWriter, value_: NetworkMeepResource?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes all 37 keys in the same order as options, including properties that are null. Whether
    // a null property becomes "key": null or is dropped is left to the field adapter and the
    // writer's serializeNulls setting.
    writer.beginObject()
    writer.name("allowDropoff")
    nullableBooleanAdapter.toJson(writer, value_.allowDropoff)
    writer.name("availableResources")
    nullableIntAdapter.toJson(writer, value_.availableResources)
    writer.name("batteryLevel")
    nullableIntAdapter.toJson(writer, value_.batteryLevel)
    writer.name("bikesAvailable")
    nullableIntAdapter.toJson(writer, value_.bikesAvailable)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value_.city)
    writer.name("clusterPointCount")
    nullableIntAdapter.toJson(writer, value_.clusterPointCount)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("companyZoneId")
    nullableStringAdapter.toJson(writer, value_.companyZoneId)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("externalResourcesImagesUrls")
    nullableListOfStringAdapter.toJson(writer, value_.externalResourcesImagesUrls)
    writer.name("helmets")
    nullableIntAdapter.toJson(writer, value_.helmets)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("licencePlate")
    nullableStringAdapter.toJson(writer, value_.licencePlate)
    writer.name("localizedAlerts")
    nullableListOfNetworkLocalizedAlertAdapter.toJson(writer, value_.localizedAlerts)
    writer.name("lockTypes")
    nullableListOfStringAdapter.toJson(writer, value_.lockTypes)
    writer.name("model")
    nullableStringAdapter.toJson(writer, value_.model)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("parkingService")
    nullableNetworkParkingServiceAdapter.toJson(writer, value_.parkingService)
    writer.name("plugService")
    nullableNetworkPlugServiceAdapter.toJson(writer, value_.plugService)
    writer.name("priceByInterval")
    nullableNetworkPriceByIntervalsAdapter.toJson(writer, value_.priceByInterval)
    writer.name("pricePerMinuteDriving")
    nullableDoubleAdapter.toJson(writer, value_.pricePerMinuteDriving)
    writer.name("range")
    nullableIntAdapter.toJson(writer, value_.range)
    writer.name("realTimeData")
    nullableBooleanAdapter.toJson(writer, value_.realTimeData)
    writer.name("resourceImageId")
    nullableStringAdapter.toJson(writer, value_.resourceImageId)
    writer.name("resourceSubType")
    nullableStringAdapter.toJson(writer, value_.resourceSubType)
    writer.name("resourceType")
    nullableStringAdapter.toJson(writer, value_.resourceType)
    writer.name("resourceUrl")
    nullableStringAdapter.toJson(writer, value_.resourceUrl)
    writer.name("resources")
    nullableListOfNetworkInnerResourceAdapter.toJson(writer, value_.resources)
    writer.name("resourcesImagesUrls")
    nullableListOfStringAdapter.toJson(writer, value_.resourcesImagesUrls)
    writer.name("routes")
    nullableListOfNetworkRouteAdapter.toJson(writer, value_.routes)
    writer.name("schedules")
    nullableListOfNetworkParkingScheduleAdapter.toJson(writer, value_.schedules)
    writer.name("seats")
    nullableIntAdapter.toJson(writer, value_.seats)
    writer.name("spacesAvailable")
    nullableIntAdapter.toJson(writer, value_.spacesAvailable)
    writer.name("station")
    nullableBooleanAdapter.toJson(writer, value_.station)
    writer.name("stopAndRouteLocalizedAlerts")
    // Nested lists are written through their element adapters, so a change to an alert model's
    // shape shows up here without any edit to this file.
    nullableListOfNetworkStopAndRouteLocalizedAlertAdapter.toJson(writer,
        value_.stopAndRouteLocalizedAlerts)
    writer.name("x")
    nullableDoubleAdapter.toJson(writer, value_.x)
    writer.name("y")
    nullableDoubleAdapter.toJson(writer, value_.y)
    // Closes the object opened by beginObject. Without this call the writer would stay unbalanced
    // for any enclosing array or object.
    writer.endObject()
  }
}
