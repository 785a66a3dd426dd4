/*
 * Converts NetworkLegFare to and from a JSON object with Moshi. The constructor asks the given
 * Moshi instance for one delegate adapter per property type, and fromJson and toJson then pass
 * each property's value through its delegate. Reading matches names against a fixed options table,
 * and the table's order sets the indices used in fromJson, so the table and the when branches must
 * stay in step. Writing emits the seven properties in that same order.
 */
package app.meep.remote.models.itinerary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import app.meep.remote.models.NetworkAdditionalProperty
import app.meep.remote.models.NetworkFarePrice
import app.meep.remote.models.parking.NetworkItineraryLegResource

/**
 * The delegates are looked up once, at construction, so the Moshi instance passed in must be able
 * to build adapters for NetworkFarePrice, NetworkAdditionalProperty and
 * NetworkItineraryLegResource, or construction fails.
 */
class NetworkLegFareJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkLegFare>() {
    /**
     * selectName returns the position of a name in this table: farePrice is 0 and availableSeat is
     * 6. Adding or reordering a name without changing the when branches would store values in the
     * wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("farePrice", "preReserveToken",
        "passengerFares", "resource", "expectedWaitingTime", "bookable", "availableSeat")

    private val nullableNetworkFarePriceAdapter: JsonAdapter<NetworkFarePrice?> =
        moshi.adapter<NetworkFarePrice?>(NetworkFarePrice::class.java, emptySet(), "farePrice")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "preReserveToken")

    /**
     * The Map type is built at runtime with String keys and NetworkAdditionalProperty values,
     * because Map::class.java alone carries no type arguments from which Moshi could pick the
     * value adapter.
     */
    private val nullableMapOfStringNullableNetworkAdditionalPropertyAdapter:
            JsonAdapter<Map<String, NetworkAdditionalProperty?>?> =
        moshi.adapter<Map<String, NetworkAdditionalProperty?>?>(Types.newParameterizedType(Map::class.java,
            String::class.java, NetworkAdditionalProperty::class.java), emptySet(),
            "passengerFares")

    private val nullableNetworkItineraryLegResourceAdapter: JsonAdapter<NetworkItineraryLegResource?> =
        moshi.adapter<NetworkItineraryLegResource?>(NetworkItineraryLegResource::class.java, emptySet(),
            "resource")

    /**
     * javaObjectType asks Moshi for the adapter of the boxed java.lang.Long, which matches the
     * nullable Long?, instead of primitive long; the Boolean and Int adapters below do the same.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
        emptySet(), "expectedWaitingTime")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
        emptySet(), "bookable")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
        "availableSeat")

    /**
     * Keys that never appear leave their field null, and a repeated key keeps the last value read,
     * because each branch simply overwrites its local variable.
     */
    override fun fromJson(reader: JsonReader): NetworkLegFare {
        reader.beginObject()
        var farePrice: NetworkFarePrice? = null
        var preReserveToken: String? = null
        var passengerFares: Map<String, NetworkAdditionalProperty?>? = null
        var resource: NetworkItineraryLegResource? = null
        var expectedWaitingTime: Long? = null
        var bookable: Boolean? = null
        var availableSeat: Int? = null
        while (reader.hasNext()) {
            // A matched name is consumed and its index returned. On -1 the name is still unread,
            // which is why that branch calls skipName before skipValue.
            when (reader.selectName(options)) {
                - 1 -> {
                    // Unknown property: skip its name and value
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> farePrice = nullableNetworkFarePriceAdapter.fromJson(reader)
                1 -> preReserveToken = nullableStringAdapter.fromJson(reader)
                2 -> passengerFares = nullableMapOfStringNullableNetworkAdditionalPropertyAdapter.fromJson(reader)
                3 -> resource = nullableNetworkItineraryLegResourceAdapter.fromJson(reader)
                4 -> expectedWaitingTime = nullableLongAdapter.fromJson(reader)
                5 -> bookable = nullableBooleanAdapter.fromJson(reader)
                6 -> availableSeat = nullableIntAdapter.fromJson(reader)
            }
        }
        // endObject needs every name and value, including skipped ones, to be consumed by the loop
        // before the closing brace.
        reader.endObject()
        return NetworkLegFare(farePrice, preReserveToken, passengerFares, resource,
            expectedWaitingTime, bookable, availableSeat)
    }

    override fun toJson(writer: JsonWriter, value_: NetworkLegFare?) {
        // Null is refused here. Callers that may hold null go through nullSafe(), which writes the
        // null itself and never passes null to this method.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in the same order as options. With Moshi's default serializeNulls off,
        // a property whose value is null is left out of the output together with its name.
        writer.beginObject()
        writer.name("farePrice");
        nullableNetworkFarePriceAdapter.toJson(writer, value_.farePrice)
        writer.name("preReserveToken")
        nullableStringAdapter.toJson(writer, value_.preReserveToken)
        writer.name("passengerFares")
        nullableMapOfStringNullableNetworkAdditionalPropertyAdapter.toJson(writer,
            value_.passengerFares)
        writer.name("resource")
        nullableNetworkItineraryLegResourceAdapter.toJson(writer, value_.resource)
        writer.name("expectedWaitingTime")
        nullableLongAdapter.toJson(writer, value_.expectedWaitingTime)
        writer.name("bookable")
        nullableBooleanAdapter.toJson(writer, value_.bookable)
        writer.name("availableSeat")
        nullableIntAdapter.toJson(writer, value_.availableSeat)
        writer.endObject()
    }

    /**
     * A fixed label for logs and debugging; 36 is the capacity hint and equals the label's length.
     */
    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(NetworkLegFare)") }
}
