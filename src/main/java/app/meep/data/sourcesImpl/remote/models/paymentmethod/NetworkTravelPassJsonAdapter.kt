/*
 * Reads and writes NetworkTravelPass with Moshi, handing the list and its elements to a List
 * adapter that Moshi builds for NetworkPurchasedZoneProduct. Reading requires a non-null topUpList
 * key and skips other keys, while writing emits only the topUpList field.
 */
package app.meep.data.sourcesImpl.remote.models.paymentmethod

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class NetworkTravelPassJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkTravelPass>() {
    private val options: JsonReader.Options = JsonReader.Options.of("topUpList")
    /**
     * Built from the parameterized List<NetworkPurchasedZoneProduct> type, so each element goes
     * through the product adapter. An element that fails its own required-field checks fails the
     * whole pass.
     */
    private val listOfNetworkPurchasedZoneProductAdapter: JsonAdapter<List<NetworkPurchasedZoneProduct>> = moshi.adapter<List<NetworkPurchasedZoneProduct>>(Types.newParameterizedType(List::class.java, NetworkPurchasedZoneProduct::class.java), emptySet(), "topUpList")

    override fun fromJson(reader: JsonReader): NetworkTravelPass {
        var topUpList: List<NetworkPurchasedZoneProduct>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is accepted as an empty list; only a JSON null here, or a missing
                // key, fails.
                0 -> topUpList = listOfNetworkPurchasedZoneProductAdapter.fromJson(reader) ?: throw unexpectedNull("topUpList", "topUpList", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // missingProperty is thrown only after endObject, when topUpList never appeared among the
        // keys.
        return NetworkTravelPass(
            topUpList = topUpList ?: throw missingProperty("topUpList", "topUpList", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkTravelPass?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("topUpList")
        listOfNetworkPurchasedZoneProductAdapter.toJson(writer, value_.topUpList)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NetworkTravelPass)"
}
