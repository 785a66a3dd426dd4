/*
 * Converts between JSON objects and NetworkMeepResource values for Moshi, covering 35 keys, none
 * of which is required. A single options table maps each JSON key to an index. fromJson turns that
 * index into a write to the matching local variable, then hands all locals to the constructor by
 * position. toJson writes the same keys in the same order as that table. Nested objects and lists
 * go to adapters fetched from the Moshi instance once, at construction. Unknown keys are skipped,
 * and absent keys stay null.
 */
package app.meep.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import app.meep.remote.models.alerts.NetworkLocalizedAlert
import app.meep.remote.models.alerts.NetworkStopAndRouteLocalizedAlert
import app.meep.remote.models.parking.NetworkParkingResource
import app.meep.remote.models.parking.NetworkParkingService
import app.meep.remote.models.plug.NetworkPlugService

/**
 * All child adapter lookups happen in the constructor, so one instance serves any number of
 * fromJson and toJson calls without further lookups.
 */
class NetworkMeepResourceJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkMeepResource>() {

    /**
     * The position of each name here is the value selectName returns and the branch number in
     * fromJson's when; inserting a key shifts every later index, so the branches must be
     * renumbered to match. For example, "x" is the 34th entry and yields 33.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "allowDropoff", "availableResources", "batteryLevel", "bikesAvailable", "city", "clusterPointCount", "code", "companyZoneId", "description",
        "externalResourcesImagesUrls", "helmets", "id", "licencePlate", "localizedAlerts", "model", "name", "parkingService", "plugService",
        "pricePerMinuteDriving", "range", "realTimeData", "resourceImageId", "resourceSubType", "resourceType", "resourceUrl", "resources",
        "resourcesImagesUrls", "routes", "schedules", "seats", "spacesAvailable", "station", "stopAndRouteLocalizedAlerts", "x", "y"
    )

    /**
     * One adapter per type is shared by all fields of that type, e.g. this one serves
     * allowDropoff, realTimeData and station; the name argument is that of the first field using
     * it, and javaObjectType requests the boxed Boolean to match the nullable Kotlin type.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "allowDropoff")
    /**
     * Shared by availableResources, batteryLevel, bikesAvailable, clusterPointCount, helmets,
     * range, seats and spacesAvailable.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "availableResources")
    /**
     * Used for all twelve String fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "city")
    /**
     * Types.newParameterizedType builds List<String> as a runtime type, since a class literal
     * alone carries no element type; shared by externalResourcesImagesUrls and
     * resourcesImagesUrls.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "externalResourcesImagesUrls")
    private val nullableListOfNetworkLocalizedAlertAdapter: JsonAdapter<List<NetworkLocalizedAlert>?> = moshi.adapter(Types.newParameterizedType(List::class.java, NetworkLocalizedAlert::class.java), emptySet(), "localizedAlerts")
    /**
     * Nested object adapters come from the same Moshi, so whatever adapter it holds for
     * NetworkParkingService is what decodes this field.
     */
    private val nullableNetworkParkingServiceAdapter: JsonAdapter<NetworkParkingService?> = moshi.adapter(NetworkParkingService::class.java, emptySet(), "parkingService")
    private val nullableNetworkPlugServiceAdapter: JsonAdapter<NetworkPlugService?> = moshi.adapter(NetworkPlugService::class.java, emptySet(), "plugService")
    /**
     * Shared by pricePerMinuteDriving, x and y.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "pricePerMinuteDriving")
    private val nullableListOfNetworkParkingResourceAdapter: JsonAdapter<List<NetworkParkingResource>?> = moshi.adapter(Types.newParameterizedType(List::class.java, NetworkParkingResource::class.java), emptySet(), "resources")
    private val nullableListOfNetworkRouteAdapter: JsonAdapter<List<NetworkRoute>?> = moshi.adapter(Types.newParameterizedType(List::class.java, NetworkRoute::class.java), emptySet(), "routes")
    private val nullableListOfNetworkParkingScheduleAdapter: JsonAdapter<List<NetworkParkingSchedule>?> = moshi.adapter(Types.newParameterizedType(List::class.java, NetworkParkingSchedule::class.java), emptySet(), "schedules")
    private val nullableListOfNetworkStopAndRouteLocalizedAlertAdapter: JsonAdapter<List<NetworkStopAndRouteLocalizedAlert>?> = moshi.adapter(Types.newParameterizedType(List::class.java, NetworkStopAndRouteLocalizedAlert::class.java), emptySet(), "stopAndRouteLocalizedAlerts")

    /**
     * Reads one JSON object: each key is matched by selectName and decoded by its adapter into a
     * local, and after the closing brace all locals go to the constructor.
     */
    override fun fromJson(reader: JsonReader): NetworkMeepResource {
        // Throws if the next token is not an object start, e.g. for an array or a JSON null; a
        // nullable result needs this adapter wrapped with nullSafe().
        reader.beginObject()

        // Every local starts null and stays null when its key is missing, so the result cannot
        // tell an absent key from an explicit JSON null.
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
        var model: String? = null
        var name: String? = null
        var parkingService: NetworkParkingService? = null
        var plugService: NetworkPlugService? = null
        var pricePerMinuteDriving: Double? = null
        var range: Int? = null
        var realTimeData: Boolean? = null
        var resourceImageId: String? = null
        var resourceSubType: String? = null
        var resourceType: String? = null
        var resourceUrl: String? = null
        var resources: List<NetworkParkingResource>? = null
        var resourcesImagesUrls: List<String>? = null
        var routes: List<NetworkRoute>? = null
        var schedules: List<NetworkParkingSchedule>? = null
        var seats: Int? = null
        var spacesAvailable: Int? = null
        var station: Boolean? = null
        var stopAndRouteLocalizedAlerts: List<NetworkStopAndRouteLocalizedAlert>? = null
        var x: Double? = null
        var y: Double? = null

        // Loops until the closing brace; each pass must consume exactly one name and one value, or
        // the reader falls out of step.
        while (reader.hasNext()) {
            // selectName consumes the name when it matches and returns its options index; on no
            // match it returns -1 without consuming it.
            when (reader.selectName(options)) {
                // Each branch overwrites its local, so a key repeated in the input keeps only its
                // last value.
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
                14 -> model = nullableStringAdapter.fromJson(reader)
                15 -> name = nullableStringAdapter.fromJson(reader)
                16 -> parkingService = nullableNetworkParkingServiceAdapter.fromJson(reader)
                17 -> plugService = nullableNetworkPlugServiceAdapter.fromJson(reader)
                18 -> pricePerMinuteDriving = nullableDoubleAdapter.fromJson(reader)
                19 -> range = nullableIntAdapter.fromJson(reader)
                20 -> realTimeData = nullableBooleanAdapter.fromJson(reader)
                21 -> resourceImageId = nullableStringAdapter.fromJson(reader)
                22 -> resourceSubType = nullableStringAdapter.fromJson(reader)
                23 -> resourceType = nullableStringAdapter.fromJson(reader)
                24 -> resourceUrl = nullableStringAdapter.fromJson(reader)
                25 -> resources = nullableListOfNetworkParkingResourceAdapter.fromJson(reader)
                26 -> resourcesImagesUrls = nullableListOfStringAdapter.fromJson(reader)
                27 -> routes = nullableListOfNetworkRouteAdapter.fromJson(reader)
                28 -> schedules = nullableListOfNetworkParkingScheduleAdapter.fromJson(reader)
                29 -> seats = nullableIntAdapter.fromJson(reader)
                30 -> spacesAvailable = nullableIntAdapter.fromJson(reader)
                31 -> station = nullableBooleanAdapter.fromJson(reader)
                32 -> stopAndRouteLocalizedAlerts = nullableListOfNetworkStopAndRouteLocalizedAlertAdapter.fromJson(reader)
                33 -> x = nullableDoubleAdapter.fromJson(reader)
                34 -> y = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    // Because selectName left the unknown name in place, skipName drops it and
                    // skipValue drops the whole value, nested content included. Example:
                    // {"x":2.5,"foo":{"a":1},"y":4} sets x via branch 33, skips foo, sets y via
                    // branch 34, and leaves the other 33 fields null.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Consumes the closing brace; this is reached only once hasNext is false, so every entry
        // has been read.
        reader.endObject()

        // Arguments are positional and must follow the constructor's parameter order; since many
        // share a type, such as x and y or the eight Int? fields, a swapped pair would still
        // compile.
        return NetworkMeepResource(
            allowDropoff,
            availableResources,
            batteryLevel,
            bikesAvailable,
            city,
            clusterPointCount,
            code,
            companyZoneId,
            description,
            externalResourcesImagesUrls,
            helmets,
            id,
            licencePlate,
            localizedAlerts,
            model,
            name,
            parkingService,
            plugService,
            pricePerMinuteDriving,
            range,
            realTimeData,
            resourceImageId,
            resourceSubType,
            resourceType,
            resourceUrl,
            resources,
            resourcesImagesUrls,
            routes,
            schedules,
            seats,
            spacesAvailable,
            station,
            stopAndRouteLocalizedAlerts,
            x,
            y
        )
    }

    /**
     * Writes every field under its JSON key, in options order; a null field still passes through
     * its nullable adapter, and the writer's serializeNulls setting decides whether it appears as
     * null or is left out along with its name.
     */
    override fun toJson(writer: JsonWriter, value_: NetworkMeepResource?) {
        // Only the top-level value is rejected when null; wrapping this adapter with nullSafe()
        // makes it write JSON null instead.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        // Each name call must be followed by exactly one value write before the next name, which
        // the paired adapter call provides even for null.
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

        writer.name("model")
        nullableStringAdapter.toJson(writer, value_.model)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.name("parkingService")
        nullableNetworkParkingServiceAdapter.toJson(writer, value_.parkingService)

        writer.name("plugService")
        nullableNetworkPlugServiceAdapter.toJson(writer, value_.plugService)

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
        nullableListOfNetworkParkingResourceAdapter.toJson(writer, value_.resources)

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
        nullableListOfNetworkStopAndRouteLocalizedAlertAdapter.toJson(writer, value_.stopAndRouteLocalizedAlerts)

        writer.name("x")
        nullableDoubleAdapter.toJson(writer, value_.x)

        writer.name("y")
        nullableDoubleAdapter.toJson(writer, value_.y)

        // Closes the object opened above; beginObject and endObject must stay paired.
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target type, which identifies this adapter when it appears
     * in logs or error messages.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(NetworkMeepResource)"
    }
}
