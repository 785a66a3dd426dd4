/*
 * Converts NetworkReserveLeg to and from JSON objects with Moshi. Each property's adapter is
 * fetched once from the Moshi instance in the constructor and then reused. fromJson matches each
 * key against the options table by index, collects the values in locals, and builds the object
 * only after the JSON object closes. toJson writes the keys back in the same fixed order. Only
 * transportMode is required; every other key may be absent or null, and unknown keys are ignored.
 */
package app.meep.remote.models.booking.reserve

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.meep.remote.models.NetworkFarePrice
import app.meep.remote.models.booking.transaction.NetworkJourneyValoration
import java.time.OffsetDateTime

class NetworkReserveLegJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkReserveLeg>() {
    /**
     * Key order matters: selectName returns a position in this list, and fromJson's when branches
     * depend on it, so index 16 must stay transportMode. Inserting a key without renumbering the
     * branches would send values into the wrong properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "companyZoneId",
            "companyZoneLegReserves",
            "endDate",
            "farePrice",
            "fromPlace",
            "fromPlaceLat",
            "fromPlaceLon",
            "fullyCancelled",
            "id",
            "isOutward",
            "startDate",
            "state",
            "toPlace",
            "toPlaceLat",
            "toPlaceLon",
            "token",
            "transportMode",
            "valoration",
        )

    /**
     * Shared by companyZoneId, fromPlace, state, toPlace and token. The last argument only labels
     * the field in error messages, so reusing this adapter for other keys changes nothing but that
     * label.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "companyZoneId",
        )

    private val nullableListOfNetworkCompanyZoneLegReserveAdapter:
        JsonAdapter<List<NetworkCompanyZoneLegReserve>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                NetworkCompanyZoneLegReserve::class.java,
            ),
            emptySet(),
            "companyZoneLegReserves",
        )

    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter(
            OffsetDateTime::class.java,
            emptySet(),
            "endDate",
        )

    private val nullableNetworkFarePriceAdapter: JsonAdapter<NetworkFarePrice?> =
        moshi.adapter(
            NetworkFarePrice::class.java,
            emptySet(),
            "farePrice",
        )

    /**
     * javaObjectType requests the boxed Double, so a JSON null reads as null, whereas Moshi's
     * primitive double adapter rejects null. The Boolean and Long adapters below use the boxed
     * type for the same reason.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "fromPlaceLat",
        )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "fullyCancelled",
        )

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "id",
        )

    /**
     * Same String type as nullableStringAdapter. Moshi's String adapter still returns null for a
     * JSON null, so fromJson checks the result for transportMode itself.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "transportMode",
        )

    private val nullableNetworkJourneyValorationAdapter: JsonAdapter<NetworkJourneyValoration?> =
        moshi.adapter(
            NetworkJourneyValoration::class.java,
            emptySet(),
            "valoration",
        )

    /**
     * Reads one JSON object whose keys may come in any order. If a key repeats, the later value
     * wins because each branch overwrites its local. For {"transportMode":"BUS","id":7,"extra":1},
     * the result has transportMode "BUS", id 7 and every other property null, and extra is
     * skipped.
     */
    override fun fromJson(reader: JsonReader): NetworkReserveLeg {
        reader.beginObject()
        // Each local starts as null, so an absent key maps to null. transportMode is nullable here
        // only so that its absence can be detected after the loop.
        var companyZoneId: String? = null
        var companyZoneLegReserves: List<NetworkCompanyZoneLegReserve>? = null
        var endDate: OffsetDateTime? = null
        var farePrice: NetworkFarePrice? = null
        var fromPlace: String? = null
        var fromPlaceLat: Double? = null
        var fromPlaceLon: Double? = null
        var fullyCancelled: Boolean? = null
        var id: Long? = null
        var isOutward: Boolean? = null
        var startDate: OffsetDateTime? = null
        var state: String? = null
        var toPlace: String? = null
        var toPlaceLat: Double? = null
        var toPlaceLon: Double? = null
        var token: String? = null
        var transportMode: String? = null
        var valoration: NetworkJourneyValoration? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    companyZoneId =
                        nullableStringAdapter.fromJson(reader)
                1 ->
                    companyZoneLegReserves =
                        nullableListOfNetworkCompanyZoneLegReserveAdapter.fromJson(reader)
                2 ->
                    endDate =
                        nullableOffsetDateTimeAdapter.fromJson(reader)
                3 ->
                    farePrice =
                        nullableNetworkFarePriceAdapter.fromJson(reader)
                4 ->
                    fromPlace =
                        nullableStringAdapter.fromJson(reader)
                5 ->
                    fromPlaceLat =
                        nullableDoubleAdapter.fromJson(reader)
                6 ->
                    fromPlaceLon =
                        nullableDoubleAdapter.fromJson(reader)
                7 ->
                    fullyCancelled =
                        nullableBooleanAdapter.fromJson(reader)
                8 ->
                    id =
                        nullableLongAdapter.fromJson(reader)
                9 ->
                    isOutward =
                        nullableBooleanAdapter.fromJson(reader)
                10 ->
                    startDate =
                        nullableOffsetDateTimeAdapter.fromJson(reader)
                11 ->
                    state =
                        nullableStringAdapter.fromJson(reader)
                12 ->
                    toPlace =
                        nullableStringAdapter.fromJson(reader)
                13 ->
                    toPlaceLat =
                        nullableDoubleAdapter.fromJson(reader)
                14 ->
                    toPlaceLon =
                        nullableDoubleAdapter.fromJson(reader)
                15 ->
                    token =
                        nullableStringAdapter.fromJson(reader)
                // A present key with a JSON null throws a JsonDataException that names
                // transportMode and the reader path, instead of storing null.
                16 ->
                    transportMode =
                        stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("transportMode", "transportMode", reader)
                17 ->
                    valoration =
                        nullableNetworkJourneyValorationAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 for a key that is not in options and leaves that key
                    // unconsumed. Both the name and its value must be skipped so the reader lands
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is closed before construction so the reader is positioned after it for any
        // enclosing adapter.
        reader.endObject()
        // If the loop never saw transportMode, missingProperty throws here, so no leg is built
        // without that field.
        return NetworkReserveLeg(
            companyZoneId = companyZoneId,
            companyZoneLegReserves = companyZoneLegReserves,
            endDate = endDate,
            farePrice = farePrice,
            fromPlace = fromPlace,
            fromPlaceLat = fromPlaceLat,
            fromPlaceLon = fromPlaceLon,
            fullyCancelled = fullyCancelled,
            id = id,
            isOutward = isOutward,
            startDate = startDate,
            state = state,
            toPlace = toPlace,
            toPlaceLat = toPlaceLat,
            toPlaceLon = toPlaceLon,
            token = token,
            transportMode = transportMode ?: throw Util.missingProperty("transportMode", "transportMode", reader),
            valoration = valoration,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: NetworkReserveLeg?,
    ) {
        // This adapter does not accept a null leg itself; a caller that needs nullable output must
        // wrap it with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all eighteen keys in options order, passing null properties to the child adapters
        // as null. Unless the writer has serializeNulls enabled, Moshi's JsonWriter drops such a
        // name together with its null. For example, a leg with only transportMode "BUS" set is
        // written as {"transportMode":"BUS"}.
        writer.beginObject()
        writer.name("companyZoneId")
        nullableStringAdapter.toJson(writer, value.companyZoneId)
        writer.name("companyZoneLegReserves")
        nullableListOfNetworkCompanyZoneLegReserveAdapter.toJson(writer, value.companyZoneLegReserves)
        writer.name("endDate")
        nullableOffsetDateTimeAdapter.toJson(writer, value.endDate)
        writer.name("farePrice")
        nullableNetworkFarePriceAdapter.toJson(writer, value.farePrice)
        writer.name("fromPlace")
        nullableStringAdapter.toJson(writer, value.fromPlace)
        writer.name("fromPlaceLat")
        nullableDoubleAdapter.toJson(writer, value.fromPlaceLat)
        writer.name("fromPlaceLon")
        nullableDoubleAdapter.toJson(writer, value.fromPlaceLon)
        writer.name("fullyCancelled")
        nullableBooleanAdapter.toJson(writer, value.fullyCancelled)
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("isOutward")
        nullableBooleanAdapter.toJson(writer, value.isOutward)
        writer.name("startDate")
        nullableOffsetDateTimeAdapter.toJson(writer, value.startDate)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value.state)
        writer.name("toPlace")
        nullableStringAdapter.toJson(writer, value.toPlace)
        writer.name("toPlaceLat")
        nullableDoubleAdapter.toJson(writer, value.toPlaceLat)
        writer.name("toPlaceLon")
        nullableDoubleAdapter.toJson(writer, value.toPlaceLon)
        writer.name("token")
        nullableStringAdapter.toJson(writer, value.token)
        writer.name("transportMode")
        stringAdapter.toJson(writer, value.transportMode)
        writer.name("valoration")
        nullableNetworkJourneyValorationAdapter.toJson(writer, value.valoration)
        writer.endObject()
    }

    /**
     * Label returned when the adapter itself is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(NetworkReserveLeg)"
}
