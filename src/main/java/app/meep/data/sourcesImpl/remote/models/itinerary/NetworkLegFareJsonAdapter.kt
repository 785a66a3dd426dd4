/*
 * Reads and writes NetworkLegFare as a JSON object. fromJson goes through the object's keys and
 * matches each one to an index in the options table. It hands each value to a typed adapter held
 * in a field, then builds the data class once the object ends. toJson writes the eight keys in a
 * fixed order through the same adapters, which are looked up once from the Moshi instance given to
 * the constructor.
 */
package app.meep.data.sourcesImpl.remote.models.itinerary

import app.meep.data.sourcesImpl.remote.models.fare.NetworkFarePrice
import app.meep.data.sourcesImpl.remote.models.parking.NetworkItineraryLegResource
import app.meep.data.sourcesImpl.remote.models.tripplan.NetworkAdditionalProperty
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Adapter for [NetworkLegFare].
 */
class NetworkLegFareJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkLegFare>() {
    /**
     * The key order here must match indexes 0 to 7 in fromJson's when branches; changing one
     * without the other assigns values to the wrong properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("farePrice", "preReserveToken", "passengerFares", "resource", "expectedWaitingTime", "bookable", "bookingInfo", "availableSeat")
    private val nullableNetworkFarePriceAdapter: JsonAdapter<NetworkFarePrice?> =
        moshi.adapter(
                NetworkFarePrice::class.java, emptySet(),
                "farePrice"
            )
    /**
     * Both String properties, preReserveToken and bookingInfo, share this adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
                String::class.java,
                emptySet(), "preReserveToken"
            )
    /**
     * Built with Types.newParameterizedType because a generic Map type cannot be written as a
     * single class literal.
     */
    private val nullableMapOfStringNullableNetworkAdditionalPropertyAdapter:
            JsonAdapter<Map<String, NetworkAdditionalProperty?>?> =
        moshi.adapter(
                Types.newParameterizedType(
                        Map::class.java, String::class.java, NetworkAdditionalProperty::class.java),
                emptySet(), "passengerFares"
            )
    private val nullableNetworkItineraryLegResourceAdapter: JsonAdapter<NetworkItineraryLegResource?> =
        moshi.adapter(
                NetworkItineraryLegResource::class.java, emptySet(),
                "resource"
            )
    /**
     * javaObjectType asks for the boxed Long instead of the primitive long, which fits the
     * nullable property; the Boolean and Int adapters below do the same.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter<Long?>(
                Long::class.javaObjectType,
                emptySet(), "expectedWaitingTime"
            )
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(
                Boolean::class.javaObjectType,
                emptySet(), "bookable"
            )
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(
                Int::class.javaObjectType,
                emptySet(), "availableSeat"
            )

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"NetworkLegFare"})"

    }

    override fun fromJson(reader: JsonReader): NetworkLegFare {
        reader.beginObject()
        // Each local starts null and stays null if its key never appears, so a missing key and an
        // explicit null decode alike, and no key is required.
        var farePrice: NetworkFarePrice? = null
        var preReserveToken: String? = null
        var passengerFares: Map<String, NetworkAdditionalProperty?>? =
            null
        var resource: NetworkItineraryLegResource? = null
        var expectedWaitingTime: Long? = null
        var bookable: Boolean? = null
        var bookingInfo: String? = null
        var availableSeat: Int? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name that is not in the
            // table.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped together with its value, so extra fields do not
                    // break decoding.
                    reader.skipName()
                    reader.skipValue()
                }

                // If a key repeats within one object, the later value overwrites the earlier one.
                0 -> farePrice = nullableNetworkFarePriceAdapter
                    .fromJson(reader)

                1 -> preReserveToken = nullableStringAdapter.fromJson(reader)
                2 -> passengerFares =
                    nullableMapOfStringNullableNetworkAdditionalPropertyAdapter
                        .fromJson(reader)

                3 -> resource = nullableNetworkItineraryLegResourceAdapter
                    .fromJson(reader)

                4 -> expectedWaitingTime = nullableLongAdapter.fromJson(reader)
                5 -> bookable = nullableBooleanAdapter.fromJson(reader)
                6 -> bookingInfo = nullableStringAdapter.fromJson(reader)
                7 -> availableSeat = nullableIntAdapter.fromJson(reader)
            }
        }
        // The loop ends only when hasNext finds no more names in this object, which is what
        // endObject needs.
        reader.endObject()
        return NetworkLegFare(
            farePrice = farePrice,
            preReserveToken = preReserveToken,
            passengerFares = passengerFares,
            resource = resource,
            expectedWaitingTime = expectedWaitingTime,
            bookable = bookable,
            bookingInfo = bookingInfo,
            availableSeat = availableSeat
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkLegFare?) {
        // Only a non-null instance can be written; a caller with a nullable value needs the
        // nullSafe wrapper that the message names.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All eight names are written in options order; for a null property, the writer's
        // serializeNulls setting decides whether the key appears at all.
        writer.name("farePrice")
        nullableNetworkFarePriceAdapter.toJson(writer, value_.farePrice)
        writer.name("preReserveToken")
        nullableStringAdapter.toJson(writer, value_.preReserveToken)
        writer.name("passengerFares")
        nullableMapOfStringNullableNetworkAdditionalPropertyAdapter.toJson(
            writer,
            value_.passengerFares
        )

        writer.name("resource")
        nullableNetworkItineraryLegResourceAdapter.toJson(writer, value_.resource)
        writer.name("expectedWaitingTime")
        nullableLongAdapter.toJson(writer, value_.expectedWaitingTime)
        writer.name("bookable")
        nullableBooleanAdapter.toJson(writer, value_.bookable)
        writer.name("bookingInfo")
        nullableStringAdapter.toJson(writer, value_.bookingInfo)
        writer.name("availableSeat")
        nullableIntAdapter.toJson(writer, value_.availableSeat)
        writer.endObject()
    }
}
