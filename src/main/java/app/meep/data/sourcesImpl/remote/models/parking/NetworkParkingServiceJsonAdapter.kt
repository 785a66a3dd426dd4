/*
 * Converts a JSON object into a NetworkParkingService and back for Moshi. Reading matches each key
 * against a fixed name table and passes its value to one of four shared nullable adapters, chosen
 * by field type. Keys not in the table are skipped. Writing emits the same 25 names in table
 * order. The table positions and the numbered branches in fromJson must stay aligned, because a
 * key is routed only by its index.
 */
package app.meep.data.sourcesImpl.remote.models.parking

import app.meep.data.sourcesImpl.remote.models.fare.NetworkFarePrice
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class NetworkParkingServiceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkParkingService>() {

    /**
     * A key's position here is the number selectName returns, so "cashierFloor" at position 3
     * reaches the branch that reads an Int. A new name must get a branch with the same index, and
     * reordering this list without renumbering the branches sends values into the wrong fields.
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
            "priceFee",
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
     * One instance reads and writes every Boolean field, not only the one named here.
     * javaObjectType asks for the boxed Boolean, so the declared Boolean? type lets a JSON null
     * become a null field.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(
            Boolean::class.javaObjectType,
            emptySet(),
            "acceptsCreditCard",
        )

    /**
     * Used only for cashierFloor, the one integer field.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(
            Int::class.javaObjectType,
            emptySet(),
            "cashierFloor",
        )

    /**
     * Shared by the three price fields. Each nested price object is read and written by the
     * adapter Moshi returns for NetworkFarePrice.
     */
    private val nullableNetworkFarePriceAdapter: JsonAdapter<NetworkFarePrice?> =
        moshi.adapter<NetworkFarePrice?>(
            NetworkFarePrice::class.java,
            emptySet(),
            "priceFee",
        )

    /**
     * Shared by the two vehicle size fields, vehicleMaxHeight and vehicleMaxLength.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter<Double?>(
            Double::class.javaObjectType,
            emptySet(),
            "vehicleMaxHeight",
        )

    /**
     * The 43 passed to buildString only sets the starting buffer size for the text appended below.
     */
    override fun toString(): String =
        buildString(43) {
            append("GeneratedJsonAdapter(").append("NetworkParkingService").append(')')
        }

    /**
     * Every field starts as null, so a key missing from the JSON stays null in the result. No
     * field is required, so any well-formed object, even {}, yields an instance. If a key appears
     * twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): NetworkParkingService {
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
        var priceFee: NetworkFarePrice? = null
        var pricePerDayParking: NetworkFarePrice? = null
        var pricePerHourParking: NetworkFarePrice? = null
        var vehicleMaxHeight: Double? = null
        var vehicleMaxLength: Double? = null
        var closedCircuit: Boolean? = null
        var emergencyAssistance: Boolean? = null
        var individualLockers: Boolean? = null
        var logisticLockers: Boolean? = null
        var portablePhoneCharger: Boolean? = null
        // Moshi throws here if the next token is not the start of an object.
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the matched name's index in options, or -1 for a name that is not in the
            // table.
            when (reader.selectName(options)) {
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
                // The three price fields each read a nested object through the same fare adapter.
                15 -> priceFee = nullableNetworkFarePriceAdapter.fromJson(reader)
                16 -> pricePerDayParking = nullableNetworkFarePriceAdapter.fromJson(reader)
                17 -> pricePerHourParking = nullableNetworkFarePriceAdapter.fromJson(reader)
                18 -> vehicleMaxHeight = nullableDoubleAdapter.fromJson(reader)
                19 -> vehicleMaxLength = nullableDoubleAdapter.fromJson(reader)
                20 -> closedCircuit = nullableBooleanAdapter.fromJson(reader)
                21 -> emergencyAssistance = nullableBooleanAdapter.fromJson(reader)
                22 -> individualLockers = nullableBooleanAdapter.fromJson(reader)
                23 -> logisticLockers = nullableBooleanAdapter.fromJson(reader)
                24 -> portablePhoneCharger = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Both calls are needed. skipName drops the unknown key, and skipValue
                    // consumes its value, including a whole nested object or array. Without
                    // skipValue, the next loop pass would find a value where a name is expected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so the reader is positioned after this object for whatever
        // encloses it.
        reader.endObject()
        // Named arguments pass each collected value straight through, and null stands for a
        // missing or null key.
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
            priceFee = priceFee,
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
     * Writes all 25 keys in options order. Null field values go through the nullable adapters, so
     * whether a key with a null value appears in the output depends on the writer's
     * null-serialization setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value: NetworkParkingService?,
    ) {
        // A null top-level value is rejected here. Wrapping this adapter with nullSafe() makes it
        // write a JSON null instead.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("acceptsCreditCard")
        nullableBooleanAdapter.toJson(writer, value.acceptsCreditCard)
        writer.name("acceptsMotorcycles")
        nullableBooleanAdapter.toJson(writer, value.acceptsMotorcycles)
        writer.name("alwaysOpen")
        nullableBooleanAdapter.toJson(writer, value.alwaysOpen)
        writer.name("cashierFloor")
        nullableIntAdapter.toJson(writer, value.cashierFloor)
        writer.name("freeSpotsIndicators")
        nullableBooleanAdapter.toJson(writer, value.freeSpotsIndicators)
        writer.name("freeWifi")
        nullableBooleanAdapter.toJson(writer, value.freeWifi)
        writer.name("guarded")
        nullableBooleanAdapter.toJson(writer, value.guarded)
        writer.name("handicapAccess")
        nullableBooleanAdapter.toJson(writer, value.handicapAccess)
        writer.name("hasElectricCharger")
        nullableBooleanAdapter.toJson(writer, value.hasElectricCharger)
        writer.name("hasElevator")
        nullableBooleanAdapter.toJson(writer, value.hasElevator)
        writer.name("hasWC")
        nullableBooleanAdapter.toJson(writer, value.hasWC)
        writer.name("multiPass")
        nullableBooleanAdapter.toJson(writer, value.multiPass)
        writer.name("mustLeaveKeys")
        nullableBooleanAdapter.toJson(writer, value.mustLeaveKeys)
        writer.name("onePass")
        nullableBooleanAdapter.toJson(writer, value.onePass)
        writer.name("open")
        nullableBooleanAdapter.toJson(writer, value.open)
        writer.name("priceFee")
        // Each price field is written as a nested object by the fare adapter.
        nullableNetworkFarePriceAdapter.toJson(writer, value.priceFee)
        writer.name("pricePerDayParking")
        nullableNetworkFarePriceAdapter.toJson(writer, value.pricePerDayParking)
        writer.name("pricePerHourParking")
        nullableNetworkFarePriceAdapter.toJson(writer, value.pricePerHourParking)
        writer.name("vehicleMaxHeight")
        nullableDoubleAdapter.toJson(writer, value.vehicleMaxHeight)
        writer.name("vehicleMaxLength")
        nullableDoubleAdapter.toJson(writer, value.vehicleMaxLength)
        writer.name("closedCircuit")
        nullableBooleanAdapter.toJson(writer, value.closedCircuit)
        writer.name("emergencyAssistance")
        nullableBooleanAdapter.toJson(writer, value.emergencyAssistance)
        writer.name("individualLockers")
        nullableBooleanAdapter.toJson(writer, value.individualLockers)
        writer.name("logisticLockers")
        nullableBooleanAdapter.toJson(writer, value.logisticLockers)
        writer.name("portablePhoneCharger")
        nullableBooleanAdapter.toJson(writer, value.portablePhoneCharger)
        // Closes the object opened by beginObject, and must come after the last field.
        writer.endObject()
    }
}
