/*
 * Converts NetworkFlight to and from a JSON object with Moshi. The constructor looks up one nested
 * adapter per value type, and both directions reuse those adapters. fromJson matches each key
 * against the fixed options table and stores its value in a local. Only after the closing brace
 * does it check that every required field was seen and build the object. toJson writes all fifteen
 * keys in one fixed order. Eight fields are required: a JSON null for one of them fails inside the
 * loop, and an absent key fails after it.
 */
package app.meep.remote.models.airport

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

/**
 * Takes the Moshi instance only to look up the nested adapters below and keeps no mutable state of
 * its own, so one instance can serve many reads and writes.
 */
internal class NetworkFlightJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkFlight>() {
    /**
     * selectName returns a key's position in this list, so this order must match the numbered
     * branches in fromJson. For example, "endPoi" is index 12. Adding or reordering a key means
     * renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "iatCompany",
        "flightNumber",
        "iatAirportFrom",
        "initialDateFrom",
        "estimatedDateFrom",
        "iatAirportTo",
        "airportToName",
        "flightState",
        "terminalFrom",
        "onboardingGates",
        "checkInBags",
        "endPoi",
        "desCiaSalidaSipad",
        "ciaFromName",
    )

    /**
     * The trailing string is only the field name Moshi uses in error messages. This one adapter
     * serves id, desCiaSalidaSipad and ciaFromName.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    /**
     * Shared by all seven required string fields. A JSON null read through it is turned into an
     * error by the Elvis throws in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "iatCompany",
        )

    /**
     * Moshi has no built-in OffsetDateTime adapter, so the Moshi passed in must supply one for
     * this lookup to succeed. The same type also backs the required estimatedDateFrom.
     */
    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter(
            OffsetDateTime::class.java,
            emptySet(),
            "initialDateFrom",
        )

    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
        moshi.adapter(
            OffsetDateTime::class.java,
            emptySet(),
            "estimatedDateFrom",
        )

    /**
     * Reads a JSON array of NetworkFlightPOI objects for both onboardingGates and checkInBags.
     * Null elements are accepted here and removed later by filterNotNull.
     */
    private val nullableListOfNullableNetworkFlightPOIAdapter:
        JsonAdapter<List<NetworkFlightPOI?>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                NetworkFlightPOI::class.java,
            ),
            emptySet(),
            "onboardingGates",
        )

    private val nullableNetworkFlightPOIAdapter: JsonAdapter<NetworkFlightPOI?> =
        moshi.adapter(
            NetworkFlightPOI::class.java,
            emptySet(),
            "endPoi",
        )

    /**
     * Every local starts as null, so after the loop a null required field means its key never
     * appeared. Key order in the input does not matter. If a key repeats, its last value wins,
     * because each branch simply overwrites the local.
     */
    override fun fromJson(reader: JsonReader): NetworkFlight {
        var id: String? = null
        var iatCompany: String? = null
        var flightNumber: String? = null
        var iatAirportFrom: String? = null
        var initialDateFrom: OffsetDateTime? = null
        var estimatedDateFrom: OffsetDateTime? = null
        var iatAirportTo: String? = null
        var airportToName: String? = null
        var flightState: String? = null
        var terminalFrom: String? = null
        var onboardingGates: List<NetworkFlightPOI?>? = null
        var checkInBags: List<NetworkFlightPOI?>? = null
        var endPoi: NetworkFlightPOI? = null
        var desCiaSalidaSipad: String? = null
        var ciaFromName: String? = null
        reader.beginObject()
        // Each pass consumes exactly one name and its value, which keeps the reader aligned on the
        // next key.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)

                // A present but null iatCompany fails right here with a JsonDataException carrying
                // the field name and the reader's path, not later as a missing property.
                1 -> iatCompany =
                    stringAdapter.fromJson(
                        reader,
                    ) ?: throw Util.unexpectedNull("iatCompany", "iatCompany", reader)

                2 -> flightNumber =
                    stringAdapter.fromJson(
                        reader,
                    ) ?: throw Util.unexpectedNull("flightNumber", "flightNumber", reader)

                3 -> iatAirportFrom =
                    stringAdapter.fromJson(
                        reader,
                    ) ?: throw Util.unexpectedNull(
                        "iatAirportFrom",
                        "iatAirportFrom",
                        reader,
                    )

                // Optional: a JSON null and an absent key both leave initialDateFrom null.
                4 -> initialDateFrom = nullableOffsetDateTimeAdapter.fromJson(reader)

                5 -> estimatedDateFrom =
                    offsetDateTimeAdapter.fromJson(
                        reader,
                    ) ?: throw Util.unexpectedNull(
                        "estimatedDateFrom",
                        "estimatedDateFrom",
                        reader,
                    )

                6 -> iatAirportTo =
                    stringAdapter.fromJson(
                        reader,
                    ) ?: throw Util.unexpectedNull("iatAirportTo", "iatAirportTo", reader)

                7 ->
                    airportToName =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull(
                            "airportToName",
                            "airportToName",
                            reader,
                        )

                8 -> flightState =
                    stringAdapter.fromJson(
                        reader,
                    ) ?: throw Util.unexpectedNull("flightState", "flightState", reader)

                9 -> terminalFrom =
                    stringAdapter.fromJson(
                        reader,
                    ) ?: throw Util.unexpectedNull("terminalFrom", "terminalFrom", reader)

                // An array such as [gateA, null, gateB] keeps its null at this point. The null is
                // dropped when the object is built.
                10 ->
                    onboardingGates = nullableListOfNullableNetworkFlightPOIAdapter.fromJson(reader)

                11 -> checkInBags = nullableListOfNullableNetworkFlightPOIAdapter.fromJson(reader)

                12 -> endPoi = nullableNetworkFlightPOIAdapter.fromJson(reader)

                13 -> desCiaSalidaSipad = nullableStringAdapter.fromJson(reader)

                14 -> ciaFromName = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well leaves the reader on the next name, so extra keys
                    // from the server are tolerated.
                    reader.skipValue()
                }
            }
        }
        // Required-field checks run only after the whole object has been consumed, so an absent
        // key is reported with the reader already past this object.
        reader.endObject()
        // A required local that is still null here means its key never appeared, because an
        // explicit null would already have thrown in the loop. For example, input with no
        // terminalFrom key fails with a missing-property JsonDataException. filterNotNull turns
        // [a, null, b] into [a, b], while a null list stays null.
        return NetworkFlight(
            id = id,
            iatCompany =
                iatCompany ?: throw Util.missingProperty(
                    "iatCompany",
                    "iatCompany",
                    reader,
                ),
            flightNumber =
                flightNumber ?: throw Util.missingProperty(
                    "flightNumber",
                    "flightNumber",
                    reader,
                ),
            iatAirportFrom =
                iatAirportFrom ?: throw Util.missingProperty(
                    "iatAirportFrom",
                    "iatAirportFrom",
                    reader,
                ),
            initialDateFrom = initialDateFrom,
            estimatedDateFrom =
                estimatedDateFrom ?: throw Util.missingProperty(
                    "estimatedDateFrom",
                    "estimatedDateFrom",
                    reader,
                ),
            iatAirportTo =
                iatAirportTo ?: throw Util.missingProperty("iatAirportTo", "iatAirportTo", reader),
            airportToName =
                airportToName
                    ?: throw Util.missingProperty("airportToName", "airportToName", reader),
            flightState =
                flightState ?: throw Util.missingProperty("flightState", "flightState", reader),
            terminalFrom =
                terminalFrom ?: throw Util.missingProperty("terminalFrom", "terminalFrom", reader),
            onboardingGates = onboardingGates?.filterNotNull(),
            checkInBags = checkInBags?.filterNotNull(),
            endPoi = endPoi,
            desCiaSalidaSipad = desCiaSalidaSipad,
            ciaFromName = ciaFromName,
        )
    }

    /**
     * Writes every key in a fixed order, nullable ones included. Whether a null value's name
     * actually appears in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: NetworkFlight?,
    ) {
        // A null root value is rejected; callers that need null support wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("iatCompany")
        stringAdapter.toJson(writer, value_.iatCompany)
        writer.name("flightNumber")
        stringAdapter.toJson(writer, value_.flightNumber)
        writer.name("iatAirportFrom")
        stringAdapter.toJson(writer, value_.iatAirportFrom)
        writer.name("initialDateFrom")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.initialDateFrom)
        writer.name("estimatedDateFrom")
        offsetDateTimeAdapter.toJson(writer, value_.estimatedDateFrom)
        writer.name("iatAirportTo")
        stringAdapter.toJson(writer, value_.iatAirportTo)
        writer.name("airportToName")
        stringAdapter.toJson(writer, value_.airportToName)
        writer.name("flightState")
        stringAdapter.toJson(writer, value_.flightState)
        writer.name("terminalFrom")
        stringAdapter.toJson(writer, value_.terminalFrom)
        writer.name("onboardingGates")
        nullableListOfNullableNetworkFlightPOIAdapter.toJson(writer, value_.onboardingGates)
        writer.name("checkInBags")
        nullableListOfNullableNetworkFlightPOIAdapter.toJson(writer, value_.checkInBags)
        writer.name("endPoi")
        nullableNetworkFlightPOIAdapter.toJson(writer, value_.endPoi)
        writer.name("desCiaSalidaSipad")
        nullableStringAdapter.toJson(writer, value_.desCiaSalidaSipad)
        writer.name("ciaFromName")
        nullableStringAdapter.toJson(writer, value_.ciaFromName)
        writer.endObject()
    }

    /**
     * Gives the adapter a readable name in logs and Moshi error messages.
     */
    override fun toString(): String = "GeneratedJsonAdapter(NetworkFlight)"
}
