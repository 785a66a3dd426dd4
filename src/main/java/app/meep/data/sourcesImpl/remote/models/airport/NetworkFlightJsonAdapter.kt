/*
 * Converts NetworkFlight to and from Moshi JSON streams. The constructor looks up one adapter per
 * property type from the given Moshi, once. fromJson then walks the object's keys, maps each key
 * to an index through options, and passes the value to the matching adapter. Required properties
 * are checked twice: an explicit JSON null fails at once, and a key that never appears fails after
 * the object closes. toJson writes every property in declaration order using the same adapters.
 */
package app.meep.data.sourcesImpl.remote.models.airport

import java.time.OffsetDateTime
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * ConvenciÃ³n: "<ClaseOriginal>JsonAdapter"
 */
class NetworkFlightJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkFlight>() {

    /**
     * The key order here sets the indexes 0 to 14 that the when branches in fromJson use.
     * Inserting or reordering a name shifts every branch after it, and each key string must also
     * match the name that toJson writes.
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
        "ciaFromName"
    )

    /**
     * Lookups run at construction, so a Moshi instance with no adapter for a type fails when this
     * adapter is built rather than partway through parsing. The last argument only names the
     * property in lookup error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )
    /**
     * This is the same lookup as nullableStringAdapter. Required strings are kept non-null by the
     * elvis checks in fromJson, not by this adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "iatCompany"
    )
    /**
     * The given Moshi must have an OffsetDateTime adapter registered, because Moshi's built-in
     * adapters do not cover java.time types.
     */
    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "initialDateFrom")
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "estimatedDateFrom")
    /**
     * A single adapter for List of NetworkFlightPOI serves both onboardingGates and checkInBags.
     */
    private val nullableListOfNullableNetworkFlightPOIAdapter: JsonAdapter<List<NetworkFlightPOI?>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                NetworkFlightPOI::class.java
            ), emptySet(), "onboardingGates"
        )
    private val nullableNetworkFlightPOIAdapter: JsonAdapter<NetworkFlightPOI?> = moshi.adapter(
        NetworkFlightPOI::class.java,
        emptySet(), "endPoi"
    )

    /**
     * The capacity of 35 equals the length of the label, so the builder never has to grow.
     */
    override fun toString(): String =
        StringBuilder(35).append("GeneratedJsonAdapter(NetworkFlight)").toString()

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): NetworkFlight {
        reader.beginObject()

        // Every local starts as null, so after the loop a null required local means its key never
        // appeared. If a key repeats, the later value overwrites the earlier one.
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

        while (reader.hasNext()) {
            // selectName returns the key's position in options, or -1 for a key that is not
            // listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its whole value, nested objects
                    // included, so extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = nullableStringAdapter.fromJson(reader)
                // An explicit null for a required string fails here immediately. For example,
                // {"iatCompany":null} throws before any later key is read.
                1 -> iatCompany = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("iatCompany", "iatCompany", reader)
                2 -> flightNumber = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("flightNumber", "flightNumber", reader)
                3 -> iatAirportFrom = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("iatAirportFrom", "iatAirportFrom", reader)
                4 -> initialDateFrom = nullableOffsetDateTimeAdapter.fromJson(reader)
                // estimatedDateFrom is the only required date. An explicit null throws here, while
                // initialDateFrom above may be null or absent.
                5 -> estimatedDateFrom = offsetDateTimeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "estimatedDateFrom",
                        "estimatedDateFrom",
                        reader
                    )
                6 -> iatAirportTo = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("iatAirportTo", "iatAirportTo", reader)
                7 -> airportToName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("airportToName", "airportToName", reader)
                8 -> flightState = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("flightState", "flightState", reader)
                9 -> terminalFrom = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("terminalFrom", "terminalFrom", reader)
                10 -> onboardingGates = nullableListOfNullableNetworkFlightPOIAdapter.fromJson(
                    reader
                )
                11 -> checkInBags = nullableListOfNullableNetworkFlightPOIAdapter.fromJson(
                    reader
                )
                // Optional properties take whatever their adapter returns, including null, and
                // need no check afterward.
                12 -> endPoi = nullableNetworkFlightPOIAdapter.fromJson(reader)
                13 -> desCiaSalidaSipad = nullableStringAdapter.fromJson(reader)
                14 -> ciaFromName = nullableStringAdapter.fromJson(reader)
            }
        }
        // The object is closed before the required keys are checked, so a structurally broken
        // object fails as a read error first.
        reader.endObject()

        // These checks run in declaration order. For example, an object missing both iatCompany
        // and terminalFrom reports only iatCompany.
        if (iatCompany == null) throw Util.missingProperty("iatCompany", "iatCompany", reader)
        if (flightNumber == null) throw Util.missingProperty("flightNumber", "flightNumber", reader)
        if (iatAirportFrom == null) throw Util.missingProperty(
            "iatAirportFrom",
            "iatAirportFrom",
            reader
        )
        if (estimatedDateFrom == null) throw Util.missingProperty(
            "estimatedDateFrom",
            "estimatedDateFrom",
            reader
        )
        if (iatAirportTo == null) throw Util.missingProperty("iatAirportTo", "iatAirportTo", reader)
        if (airportToName == null) throw Util.missingProperty(
            "airportToName",
            "airportToName",
            reader
        )
        if (flightState == null) throw Util.missingProperty("flightState", "flightState", reader)
        if (terminalFrom == null) throw Util.missingProperty(
            "terminalFrom",
            "terminalFrom",
            reader
        )

        // The checks above smart-cast every required local to non-null, which is what lets these
        // arguments match the non-null constructor parameters.
        return NetworkFlight(
            id = id,
            iatCompany = iatCompany,
            flightNumber = flightNumber,
            iatAirportFrom = iatAirportFrom,
            initialDateFrom = initialDateFrom,
            estimatedDateFrom = estimatedDateFrom,
            iatAirportTo = iatAirportTo,
            airportToName = airportToName,
            flightState = flightState,
            terminalFrom = terminalFrom,
            onboardingGates = onboardingGates,
            checkInBags = checkInBags,
            endPoi = endPoi,
            desCiaSalidaSipad = desCiaSalidaSipad,
            ciaFromName = ciaFromName
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun toJson(writer: JsonWriter, value_: NetworkFlight?) {
        // A null flight is rejected rather than written as JSON null. Wrapping this adapter with
        // nullSafe deals with null before this method is reached.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        // All fifteen keys are written in the same order as options. Nullable properties are still
        // named, and their null values are handed to their adapters.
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
}
