/*
 * Reads and writes NetworkPurchasedPacks as a JSON object with Moshi, using one delegate adapter
 * per field, each built once from the Moshi instance at construction. fromJson collects the three
 * fields by key in any order and skips unknown keys. It builds the object only after the closing
 * brace, so a null or absent field fails the whole read. toJson writes the three keys in a fixed
 * order.
 */
package app.meep.data.sourcesImpl.remote.models.packs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class NetworkPurchasedPacksJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkPurchasedPacks>() {
    /**
     * Key order matters: selectName returns 0, 1 or 2 in this order, and the branches below rely
     * on those indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("packInfo", "codes",
                                                                    "promotions")

    private val networkPacksInfoAdapter: JsonAdapter<NetworkPacksInfo> =
        moshi.adapter(NetworkPacksInfo::class.java, emptySet(), "packInfo")

    /**
     * List types are built with Types so the element type survives erasure when Moshi looks up an
     * adapter.
     */
    private val listOfNetworkCodeAdapter: JsonAdapter<List<NetworkCode>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NetworkCode::class.java), emptySet(),
                      "codes")

    private val listOfNetworkPromotionPacksAdapter: JsonAdapter<List<NetworkPromotionPacks>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NetworkPromotionPacks::class.java),
                      emptySet(), "promotions")

    override fun toString(): String = "GeneratedJsonAdapter(NetworkPurchasedPacks)"

    override fun fromJson(reader: JsonReader): NetworkPurchasedPacks {
        var packInfo: NetworkPacksInfo? = null
        var codes: List<NetworkCode>? = null
        var promotions: List<NetworkPromotionPacks>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here, and a repeated key simply overwrites the
                    // earlier value.
                    packInfo = networkPacksInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("packInfo",
                                                                                                     "packInfo",
                                                                                                     reader)
                }
                1 -> {
                    codes = listOfNetworkCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("codes",
                                                                                                   "codes", reader)
                }
                2 -> {
                    promotions = listOfNetworkPromotionPacksAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "promotions", "promotions", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skips both the key and its value so the reader stays aligned on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are caught here; for example, {"packInfo":…,"codes":[]} throws for the
        // missing promotions.
        return NetworkPurchasedPacks(
            packInfo = packInfo ?: throw Util.missingProperty("packInfo", "packInfo", reader),
            codes = codes ?: throw Util.missingProperty("codes", "codes", reader),
            promotions = promotions ?: throw Util.missingProperty("promotions", "promotions", reader)
        )
    }

    /**
     * Writes keys in the fixed order packInfo, codes, promotions, whatever order they were read
     * in.
     */
    override fun toJson(writer: JsonWriter, value_: NetworkPurchasedPacks?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("packInfo")
        networkPacksInfoAdapter.toJson(writer, value_.packInfo)
        writer.name("codes")
        listOfNetworkCodeAdapter.toJson(writer, value_.codes)
        writer.name("promotions")
        listOfNetworkPromotionPacksAdapter.toJson(writer, value_.promotions)
        writer.endObject()
    }
}
