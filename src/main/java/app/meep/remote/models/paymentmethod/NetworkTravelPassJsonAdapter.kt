/*
 * Moshi adapter for NetworkTravelPass. fromJson reads the single known key and hands the array to
 * a list adapter, which parses each element with the NetworkPurchasedZoneProduct adapter. toJson
 * writes the list back under the same key.
 */
package app.meep.remote.models.paymentmethod

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NetworkTravelPassJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkTravelPass>() {

    private val options: JsonReader.Options = JsonReader.Options.of("topUpList")

    /**
     * The list type is built from MutableList so that Moshi's collection support supplies the
     * adapter. An empty JSON array gives an empty list. Any element that fails its own
     * required-field checks aborts the whole pass.
     */
    private val listOfNetworkPurchasedZoneProductAdapter: JsonAdapter<List<NetworkPurchasedZoneProduct>> = moshi.adapter<List<NetworkPurchasedZoneProduct>>(
        Types.newParameterizedType(
            MutableList::class.java,
            NetworkPurchasedZoneProduct::class.java
        ), emptySet(), "topUpList")

    override fun fromJson(reader: JsonReader): NetworkTravelPass {
        var topUpList: List<NetworkPurchasedZoneProduct>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A null array fails here, and a missing key fails after endObject. In both cases
                // the result is an error, not an empty list.
                0 -> topUpList = this.listOfNetworkPurchasedZoneProductAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("topUpList", "topUpList", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkTravelPass(
            topUpList = topUpList ?: throw Util.missingProperty("topUpList", "topUpList", reader)
        )
    }

    /**
     * Rejects a null pass, so callers must wrap the adapter with nullSafe() to allow one.
     */
    override fun toJson(writer: JsonWriter, value_: NetworkTravelPass?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("topUpList")
        this.listOfNetworkPurchasedZoneProductAdapter.toJson(writer, value_.topUpList)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NetworkTravelPass)"
}
