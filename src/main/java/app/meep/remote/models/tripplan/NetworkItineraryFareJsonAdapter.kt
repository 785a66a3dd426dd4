/*
 * Converts NetworkItineraryFare to and from a JSON object with Moshi. Each field goes through an
 * adapter fetched once, in the constructor, from the given Moshi instance. fromJson matches each
 * name to an index in options and keeps the values in locals, then builds the fare after
 * endObject. toJson writes all three keys in a fixed order. No field is required, so an empty
 * object {} yields a fare whose three fields are all null.
 */
package app.meep.remote.models.tripplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import app.meep.remote.models.NetworkFarePrice

class NetworkItineraryFareJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkItineraryFare>() {

    private val nullableNetworkFarePriceAdapter: JsonAdapter<NetworkFarePrice?> = moshi.adapter(NetworkFarePrice::class.java, emptySet(), "farePrice")
    /**
     * The index order here must match the branches in fromJson: 0 is farePrice, 1 is
     * preReserveToken and 2 is paymentMethodNeeded.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("farePrice", "preReserveToken", "paymentMethodNeeded")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "preReserveToken")
    /**
     * javaObjectType requests the boxed Boolean adapter, so a JSON null is read as null instead of
     * failing as a primitive.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "paymentMethodNeeded")

    override fun fromJson(reader: JsonReader): NetworkItineraryFare {
        var farePrice: NetworkFarePrice? = null
        var preReserveToken: String? = null
        var paymentMethodNeeded: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the value read earlier, so the last one wins.
                0 -> farePrice = nullableNetworkFarePriceAdapter.fromJson(reader)
                1 -> preReserveToken = nullableStringAdapter.fromJson(reader)
                2 -> paymentMethodNeeded = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Both the name and its value must be skipped so the reader stays aligned on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()


        return NetworkItineraryFare(
            farePrice = farePrice,
            preReserveToken = preReserveToken,
            paymentMethodNeeded = paymentMethodNeeded
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkItineraryFare?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("farePrice")
        nullableNetworkFarePriceAdapter.toJson(writer, value_.farePrice)

        writer.name("preReserveToken")
        nullableStringAdapter.toJson(writer, value_.preReserveToken)

        writer.name("paymentMethodNeeded")
        nullableBooleanAdapter.toJson(writer, value_.paymentMethodNeeded)

        writer.endObject()
    }

    /**
     * The capacity of 42 equals the length of the appended text.
     */
    override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(NetworkItineraryFare)") }
}
