/*
 * Converts between JSON objects and NetworkParkingService with Moshi, reading and writing the same
 * 24 keys. The constructor asks the Moshi instance for one delegate adapter per value type, and
 * each is shared by every field of that type. fromJson matches each incoming key against options
 * by position, stores the decoded value in a local, and builds the object once the whole JSON
 * object has been read. Every field is nullable, so an absent key and an explicit null both end up
 * as null, and no key is required. toJson writes the keys in the same order as options.
 */
package app.meep.remote.models.parking

import app.meep.remote.models.NetworkFarePrice
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION")
class NetworkParkingServiceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkParkingService>() {
    /**
     * selectName returns a key's index in this list, and the branches 0 to 23 in fromJson depend
     * on that exact order. For example, "open" sits at index 14, so branch 14 assigns open.
     * Inserting or moving a key shifts every later index, and the when branches would then have to
     * be renumbered to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "acceptsCreditCard",
            "acceptsMotorcycles",
            "alwaysOpen",
            "cashierFloor",
            "freeSpotsIndicators",
            "freeWifi",
            "guarded",
            "handicapAccess",
            "hasElectricCharger",
            "hasElevator",
            "hasWC",
            "multiPass",
            "mustLeaveKeys",
            "onePass",
            "open",
            "pricePerDayParking",
            "pricePerHourParking",
            "vehicleMaxHeight",
            "vehicleMaxLength",
            "closedCircuit",
            "emergencyAssistance",
            "individualLockers",
            "logisticLockers",
            "portablePhoneCharger",
        )

    /**
     * Boxed java.lang.Boolean (javaObjectType) so JSON null can be held. This one adapter serves
     * all 19 boolean fields; the "acceptsCreditCard" argument only names a field for Moshi's error
     * messages.
     */
    @Suppress("ktlint:standard:backing-property-naming")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "acceptsCreditCard",
        )

    /**
     * Boxed Integer adapter, used only for cashierFloor.
     */
    @Suppress("ktlint:standard:backing-property-naming")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "cashierFloor",
        )

    /**
     * Shared by both pricePerDayParking and pricePerHourParking; each nested object is decoded by
     * whatever adapter Moshi holds for NetworkFarePrice.
     */
    @Suppress("ktlint:standard:backing-property-naming")
    private val nullableNetworkFarePriceAdapter: JsonAdapter<NetworkFarePrice?> =
        moshi.adapter(
            NetworkFarePrice::class.java,
            emptySet(),
            "pricePerDayParking",
        )

    /**
     * Boxed Double adapter shared by vehicleMaxHeight and vehicleMaxLength.
     */
    @Suppress("ktlint:standard:backing-property-naming")
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "vehicleMaxHeight",
        )

    /**
     * All locals start as null and are filled only when their key appears, so a key left out of
     * the JSON simply stays null. If a key appears twice, the later value overwrites the earlier
     * one. No missing-property check follows the loop because every field is allowed to be null.
     */
    override fun fromJson(reader: JsonReader): NetworkParkingService {
        reader.beginObject()
        var acceptsCreditCard: Boolean? = null
        var acceptsMotorcycles: Boolean? = null
        var alwaysOpen: Boolean? = null
        var cashierFloor: Int? = null
        var freeSpotsIndicators: Boolean? = null
        var freeWifi: Boolean? = null
        var guarded: Boolean? = null
        var handicapAccess: Boolean? = null
        var hasElectricCharger: Boolean? = null
        var hasElevator: Boolean? = null
        var hasWC: Boolean? = null
        var multiPass: Boolean? = null
        var mustLeaveKeys: Boolean? = null
        var onePass: Boolean? = null
        var open: Boolean? = null
        var pricePerDayParking: NetworkFarePrice? = null
        var pricePerHourParking: NetworkFarePrice? = null
        var vehicleMaxHeight: Double? = null
        var vehicleMaxLength: Double? = null
        var closedCircuit: Boolean? = null
        var emergencyAssistance: Boolean? = null
        var individualLockers: Boolean? = null
        var logisticLockers: Boolean? = null
        var portablePhoneCharger: Boolean? = null

        // Runs until the reader reaches the closing brace of the current object. Nested values are
        // consumed whole by the delegate adapters.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // -1 means the key is not in options. The name and its value must both be
                    // consumed; skipping only the name would leave the reader positioned on a
                    // value where it expects a key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> acceptsCreditCard = nullableBooleanAdapter.fromJson(reader)
                1 -> acceptsMotorcycles = nullableBooleanAdapter.fromJson(reader)
                2 -> alwaysOpen = nullableBooleanAdapter.fromJson(reader)
                3 -> cashierFloor = nullableIntAdapter.fromJson(reader)
                4 -> freeSpotsIndicators = nullableBooleanAdapter.fromJson(reader)
                5 -> freeWifi = nullableBooleanAdapter.fromJson(reader)
                6 -> guarded = nullableBooleanAdapter.fromJson(reader)
                7 -> handicapAccess = nullableBooleanAdapter.fromJson(reader)
                8 -> hasElectricCharger = nullableBooleanAdapter.fromJson(reader)
                9 -> hasElevator = nullableBooleanAdapter.fromJson(reader)
                10 -> hasWC = nullableBooleanAdapter.fromJson(reader)
                11 -> multiPass = nullableBooleanAdapter.fromJson(reader)
                12 -> mustLeaveKeys = nullableBooleanAdapter.fromJson(reader)
                13 -> onePass = nullableBooleanAdapter.fromJson(reader)
                14 -> open = nullableBooleanAdapter.fromJson(reader)
                15 -> pricePerDayParking = nullableNetworkFarePriceAdapter.fromJson(reader)
                16 -> pricePerHourParking = nullableNetworkFarePriceAdapter.fromJson(reader)
                17 -> vehicleMaxHeight = nullableDoubleAdapter.fromJson(reader)
                18 -> vehicleMaxLength = nullableDoubleAdapter.fromJson(reader)
                19 -> closedCircuit = nullableBooleanAdapter.fromJson(reader)
                20 -> emergencyAssistance = nullableBooleanAdapter.fromJson(reader)
                21 -> individualLockers = nullableBooleanAdapter.fromJson(reader)
                22 -> logisticLockers = nullableBooleanAdapter.fromJson(reader)
                23 -> portablePhoneCharger = nullableBooleanAdapter.fromJson(reader)
            }
        }
        // Called only after hasNext returned false, so the reader is at the object's end and
        // endObject closes the beginObject from the start of the method.
        reader.endObject()
        return NetworkParkingService(
            acceptsCreditCard = acceptsCreditCard,
            acceptsMotorcycles = acceptsMotorcycles,
            alwaysOpen = alwaysOpen,
            cashierFloor = cashierFloor,
            freeSpotsIndicators = freeSpotsIndicators,
            freeWifi = freeWifi,
            guarded = guarded,
            handicapAccess = handicapAccess,
            hasElectricCharger = hasElectricCharger,
            hasElevator = hasElevator,
            hasWC = hasWC,
            multiPass = multiPass,
            mustLeaveKeys = mustLeaveKeys,
            onePass = onePass,
            open = open,
            pricePerDayParking = pricePerDayParking,
            pricePerHourParking = pricePerHourParking,
            vehicleMaxHeight = vehicleMaxHeight,
            vehicleMaxLength = vehicleMaxLength,
            closedCircuit = closedCircuit,
            emergencyAssistance = emergencyAssistance,
            individualLockers = individualLockers,
            logisticLockers = logisticLockers,
            portablePhoneCharger = portablePhoneCharger,
        )
    }

    /**
     * Writes all 24 names in options order, each paired with the field's value through the same
     * shared adapters. Null fields reach the writer as null values, so whether their names appear
     * in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: NetworkParkingService?,
    ) {
        // This adapter does not accept a null root value itself. A caller that needs to write null
        // must go through nullSafe(), which handles null before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("acceptsCreditCard")
        nullableBooleanAdapter.toJson(writer, value_.acceptsCreditCard)
        writer.name("acceptsMotorcycles")
        nullableBooleanAdapter.toJson(writer, value_.acceptsMotorcycles)
        writer.name("alwaysOpen")
        nullableBooleanAdapter.toJson(writer, value_.alwaysOpen)
        writer.name("cashierFloor")
        nullableIntAdapter.toJson(writer, value_.cashierFloor)
        writer.name("freeSpotsIndicators")
        nullableBooleanAdapter.toJson(writer, value_.freeSpotsIndicators)
        writer.name("freeWifi")
        nullableBooleanAdapter.toJson(writer, value_.freeWifi)
        writer.name("guarded")
        nullableBooleanAdapter.toJson(writer, value_.guarded)
        writer.name("handicapAccess")
        nullableBooleanAdapter.toJson(writer, value_.handicapAccess)
        writer.name("hasElectricCharger")
        nullableBooleanAdapter.toJson(writer, value_.hasElectricCharger)
        writer.name("hasElevator")
        nullableBooleanAdapter.toJson(writer, value_.hasElevator)
        writer.name("hasWC")
        nullableBooleanAdapter.toJson(writer, value_.hasWC)
        writer.name("multiPass")
        nullableBooleanAdapter.toJson(writer, value_.multiPass)
        writer.name("mustLeaveKeys")
        nullableBooleanAdapter.toJson(writer, value_.mustLeaveKeys)
        writer.name("onePass")
        nullableBooleanAdapter.toJson(writer, value_.onePass)
        writer.name("open")
        nullableBooleanAdapter.toJson(writer, value_.open)
        writer.name("pricePerDayParking")
        nullableNetworkFarePriceAdapter.toJson(writer, value_.pricePerDayParking)
        writer.name("pricePerHourParking")
        nullableNetworkFarePriceAdapter.toJson(writer, value_.pricePerHourParking)
        writer.name("vehicleMaxHeight")
        nullableDoubleAdapter.toJson(writer, value_.vehicleMaxHeight)
        writer.name("vehicleMaxLength")
        nullableDoubleAdapter.toJson(writer, value_.vehicleMaxLength)
        writer.name("closedCircuit")
        nullableBooleanAdapter.toJson(writer, value_.closedCircuit)
        writer.name("emergencyAssistance")
        nullableBooleanAdapter.toJson(writer, value_.emergencyAssistance)
        writer.name("individualLockers")
        nullableBooleanAdapter.toJson(writer, value_.individualLockers)
        writer.name("logisticLockers")
        nullableBooleanAdapter.toJson(writer, value_.logisticLockers)
        writer.name("portablePhoneCharger")
        nullableBooleanAdapter.toJson(writer, value_.portablePhoneCharger)
        writer.endObject()
    }

    /**
     * The capacity of 43 is the exact length of the label: "GeneratedJsonAdapter(" is 21
     * characters, "NetworkParkingService" is 21, and ")" is 1, so 21 + 21 + 1 = 43.
     */
    override fun toString(): String =
        buildString(43) {
            append("GeneratedJsonAdapter(")
            append("NetworkParkingService")
            append(')')
        }
}
