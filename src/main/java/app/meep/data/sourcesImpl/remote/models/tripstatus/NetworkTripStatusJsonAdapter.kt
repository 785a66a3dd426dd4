/*
 * Reads and writes NetworkTripStatus as a flat JSON object with 28 known keys, one per constructor
 * parameter. Each value type has one delegate adapter, and every field of that type shares it.
 * fromJson gathers each key into a local and skips unknown keys. It builds the object with the
 * plain constructor when "active" was present, and otherwise through a reflective default-aware
 * constructor cached in constructorRef. Only "active" is non-null, so an explicit JSON null for it
 * fails. toJson names all 28 keys in the same order as options.
 */
package app.meep.data.sourcesImpl.remote.models.tripstatus

import app.meep.data.sourcesImpl.remote.models.booking.reserve.NetworkReserve
import app.meep.data.sourcesImpl.remote.models.fare.NetworkFarePrice
import app.meep.data.sourcesImpl.remote.models.resources.NetworkMeepResource
import app.meep.data.sourcesImpl.remote.models.tripplan.NetworkTripPlanResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

/**
 * All delegate adapters are looked up once here, so a Moshi instance that cannot supply one of
 * these types makes construction of this adapter fail instead of a later read.
 */
class NetworkTripStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkTripStatus>() {
    @Volatile
    private var constructorRef: Constructor<NetworkTripStatus>? = null

    /**
     * The order here fixes the indices used in fromJson: 0 is "active", 27 is "tripPlan".
     * Inserting or reordering a name shifts every branch of the when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("active", "co2eq", "code",
        "companyZoneId", "distance", "driver", "dropoffLat", "dropoffLon", "dropoffTime",
        "earliestDropoffTime", "earliestPickupTime", "estimatedDropoffEta", "estimatedPickupEta",
        "estimatedDropoffTime", "estimatedPickupTime", "latestDropoffTime", "latestPickupTime",
        "pickupLat", "pickupLon", "pickupTime", "price", "providerStatusId", "reserve",
        "reserveToken", "resource", "status", "statusMessage", "tripPlan")

    /**
     * Adapter for the primitive Boolean; a null result from it is turned into an error in fromJson
     * rather than stored.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "active")

    /**
     * javaObjectType asks for boxed Double so a JSON null reads as null. The field name passed is
     * only the first user: co2eq, distance and the four lat/lon fields share this adapter.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "co2eq")

    /**
     * Shared by code, companyZoneId, providerStatusId, reserveToken, status and statusMessage.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "code")

    private val nullableNetworkDriverAdapter: JsonAdapter<NetworkDriver?> =
        moshi.adapter(NetworkDriver::class.java, emptySet(), "driver")

    /**
     * Shared by all nine date-time fields, from dropoffTime to pickupTime.
     */
    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "dropoffTime")

    /**
     * Boxed Int for the two ETA fields, so null is allowed.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "estimatedDropoffEta")

    private val nullableNetworkFarePriceAdapter: JsonAdapter<NetworkFarePrice?> =
        moshi.adapter(NetworkFarePrice::class.java, emptySet(), "price")

    private val nullableNetworkReserveAdapter: JsonAdapter<NetworkReserve?> =
        moshi.adapter(NetworkReserve::class.java, emptySet(), "reserve")

    private val nullableNetworkMeepResourceAdapter: JsonAdapter<NetworkMeepResource?> =
        moshi.adapter(NetworkMeepResource::class.java, emptySet(), "resource")

    private val nullableNetworkTripPlanResultAdapter: JsonAdapter<NetworkTripPlanResult?> =
        moshi.adapter(NetworkTripPlanResult::class.java, emptySet(), "tripPlan")

    /**
     * Capacity 39 is the exact result length: 21 chars of prefix, 17 for the type name, 1 for the
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("NetworkTripStatus").append(')')
    }

    /**
     * Each local starts null. A key that is absent and a key sent as JSON null both leave it null;
     * no default is applied to any field except active.
     */
    public override fun fromJson(reader: JsonReader): NetworkTripStatus {
        // false only fills the primitive slot; when "active" is absent the mask tells the
        // constructor to ignore it and use the declared default.
        var active_: Boolean? = false
        // -1 has every bit set, so every defaultable parameter counts as missing until seen; bit 0
        // belongs to active.
        var mask0 = -1
        var co2eq_: Double? = null
        var code_: String? = null
        var companyZoneId_: String? = null
        var distance_: Double? = null
        var driver_: NetworkDriver? = null
        var dropoffLat_: Double? = null
        var dropoffLon_: Double? = null
        var dropoffTime_: OffsetDateTime? = null
        var earliestDropoffTime_: OffsetDateTime? = null
        var earliestPickupTime_: OffsetDateTime? = null
        var estimatedDropoffEta_: Int? = null
        var estimatedPickupEta_: Int? = null
        var estimatedDropoffTime_: OffsetDateTime? = null
        var estimatedPickupTime_: OffsetDateTime? = null
        var latestDropoffTime_: OffsetDateTime? = null
        var latestPickupTime_: OffsetDateTime? = null
        var pickupLat_: Double? = null
        var pickupLon_: Double? = null
        var pickupTime_: OffsetDateTime? = null
        var price_: NetworkFarePrice? = null
        var providerStatusId_: String? = null
        var reserve_: NetworkReserve? = null
        var reserveToken_: String? = null
        var resource_: NetworkMeepResource? = null
        var status_: String? = null
        var statusMessage_: String? = null
        var tripPlan_: NetworkTripPlanResult? = null

        // The reader must be positioned at an object start, or this throws.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next name against options and returns its index, or -1 for a
            // name not listed.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for "active" fails with a JsonDataException naming the
                    // field and path, unlike an absent key, which falls back to the default.
                    active_ = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("active", "active", reader)
                    // "active" was present, so its default value is not needed
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    // This branch and branches 2 to 27 simply overwrite the local; if a key
                    // repeats, the last value wins.
                    co2eq_ = nullableDoubleAdapter.fromJson(reader)
                }

                2 -> {
                    code_ = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    companyZoneId_ = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    distance_ = nullableDoubleAdapter.fromJson(reader)
                }

                5 -> {
                    driver_ = nullableNetworkDriverAdapter.fromJson(reader)
                }

                6 -> {
                    dropoffLat_ = nullableDoubleAdapter.fromJson(reader)
                }

                7 -> {
                    dropoffLon_ = nullableDoubleAdapter.fromJson(reader)
                }

                8 -> {
                    dropoffTime_ = nullableOffsetDateTimeAdapter.fromJson(reader)
                }

                9 -> {
                    earliestDropoffTime_ = nullableOffsetDateTimeAdapter.fromJson(reader)
                }

                10 -> {
                    earliestPickupTime_ = nullableOffsetDateTimeAdapter.fromJson(reader)
                }

                11 -> {
                    estimatedDropoffEta_ = nullableIntAdapter.fromJson(reader)
                }

                12 -> {
                    estimatedPickupEta_ = nullableIntAdapter.fromJson(reader)
                }

                13 -> {
                    estimatedDropoffTime_ = nullableOffsetDateTimeAdapter.fromJson(reader)
                }

                14 -> {
                    estimatedPickupTime_ = nullableOffsetDateTimeAdapter.fromJson(reader)
                }

                15 -> {
                    latestDropoffTime_ = nullableOffsetDateTimeAdapter.fromJson(reader)
                }

                16 -> {
                    latestPickupTime_ = nullableOffsetDateTimeAdapter.fromJson(reader)
                }

                17 -> {
                    pickupLat_ = nullableDoubleAdapter.fromJson(reader)
                }

                18 -> {
                    pickupLon_ = nullableDoubleAdapter.fromJson(reader)
                }

                19 -> {
                    pickupTime_ = nullableOffsetDateTimeAdapter.fromJson(reader)
                }

                20 -> {
                    price_ = nullableNetworkFarePriceAdapter.fromJson(reader)
                }

                21 -> {
                    providerStatusId_ = nullableStringAdapter.fromJson(reader)
                }

                22 -> {
                    reserve_ = nullableNetworkReserveAdapter.fromJson(reader)
                }

                23 -> {
                    reserveToken_ = nullableStringAdapter.fromJson(reader)
                }

                24 -> {
                    resource_ = nullableNetworkMeepResourceAdapter.fromJson(reader)
                }

                25 -> {
                    status_ = nullableStringAdapter.fromJson(reader)
                }

                26 -> {
                    statusMessage_ = nullableStringAdapter.fromJson(reader)
                }

                27 -> {
                    tripPlan_ = nullableNetworkTripPlanResultAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown keys are consumed whole, nested objects included, so the loop stays
                    // aligned with the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, leaving the reader just past this object for the caller.
        reader.endObject()
        // Example: "active" seen means -1 and 0xfffffffe gives 0xfffffffe, so this branch runs.
        // Absent leaves -1 and takes the reflective path below.
        if (mask0 == 0xfffffffe.toInt()) {
            // The cast cannot fail here: branch 0 either stored a non-null value or threw.
            return NetworkTripStatus(
                    active = active_ as Boolean,
                    co2eq = co2eq_,
                    code = code_,
                    companyZoneId = companyZoneId_,
                    distance = distance_,
                    driver = driver_,
                    dropoffLat = dropoffLat_,
                    dropoffLon = dropoffLon_,
                    dropoffTime = dropoffTime_,
                    earliestDropoffTime = earliestDropoffTime_,
                    earliestPickupTime = earliestPickupTime_,
                    estimatedDropoffEta = estimatedDropoffEta_,
                    estimatedPickupEta = estimatedPickupEta_,
                    estimatedDropoffTime = estimatedDropoffTime_,
                    estimatedPickupTime = estimatedPickupTime_,
                    latestDropoffTime = latestDropoffTime_,
                    latestPickupTime = latestPickupTime_,
                    pickupLat = pickupLat_,
                    pickupLon = pickupLon_,
                    pickupTime = pickupTime_,
                    price = price_,
                    providerStatusId = providerStatusId_,
                    reserve = reserve_,
                    reserveToken = reserveToken_,
                    resource = resource_,
                    status = status_,
                    statusMessage = statusMessage_,
                    tripPlan = tripPlan_,
            )
        }
        // "active" was absent: use the synthetic constructor that applies its default value
        val localConstructor: Constructor<NetworkTripStatus> = this.constructorRef
            ?: NetworkTripStatus::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                Double::class.javaObjectType, String::class.java, String::class.java,
                Double::class.javaObjectType, NetworkDriver::class.java, Double::class.javaObjectType,
                Double::class.javaObjectType, OffsetDateTime::class.java, OffsetDateTime::class.java,
                OffsetDateTime::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                OffsetDateTime::class.java, OffsetDateTime::class.java, OffsetDateTime::class.java,
                OffsetDateTime::class.java, Double::class.javaObjectType, Double::class.javaObjectType,
                OffsetDateTime::class.java, NetworkFarePrice::class.java, String::class.java,
                NetworkReserve::class.java, String::class.java, NetworkMeepResource::class.java,
                String::class.java, String::class.java, NetworkTripPlanResult::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Stores the looked-up constructor so later reads without "active" skip the
                // reflection lookup.
                this.constructorRef = it
            }
        // Arguments follow the declaration order and types listed in the lookup above. mask0 still
        // has bit 0 set, which makes the constructor use active's default. The trailing null fills
        // the marker parameter.
        return localConstructor.newInstance(
                active_,
                co2eq_,
                code_,
                companyZoneId_,
                distance_,
                driver_,
                dropoffLat_,
                dropoffLon_,
                dropoffTime_,
                earliestDropoffTime_,
                earliestPickupTime_,
                estimatedDropoffEta_,
                estimatedPickupEta_,
                estimatedDropoffTime_,
                estimatedPickupTime_,
                latestDropoffTime_,
                latestPickupTime_,
                pickupLat_,
                pickupLon_,
                pickupTime_,
                price_,
                providerStatusId_,
                reserve_,
                reserveToken_,
                resource_,
                status_,
                statusMessage_,
                tripPlan_,
                mask0,
                null
        )
    }

    /**
     * A null value throws instead of writing JSON null; callers that may pass null must use
     * nullSafe(). Keys are written in the same order as options.
     */
    public override fun toJson(writer: JsonWriter, value_: NetworkTripStatus?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("active")
        // active is non-null, so this always writes a boolean.
        booleanAdapter.toJson(writer, value_.active)
        writer.name("co2eq")
        // Nullable fields are passed straight to their delegate; how a null is emitted is left to
        // the delegate and the writer's settings.
        nullableDoubleAdapter.toJson(writer, value_.co2eq)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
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
        // Closes the object opened above; every name written in between must have had a value
        // written for the writer to accept this.
        writer.endObject()
    }
}
