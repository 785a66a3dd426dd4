/*
 * Reads and writes a purchased pack as a JSON object whose three required keys hold a nested pack
 * object and two arrays. The nested values are parsed by adapters taken from Moshi at
 * construction. One adapter handles NetworkPacksInfo, and two are built with
 * Types.newParameterizedType so that Moshi resolves List<NetworkCode> and
 * List<NetworkPromotionPacks> rather than a raw list. fromJson gathers the keys in any order and
 * builds the result after endObject; toJson writes them in a fixed order.
 */
package app.meep.remote.models.packs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NetworkPurchasedPacksJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkPurchasedPacks>() {
    private val options: JsonReader.Options = JsonReader.Options.of("packInfo", "codes", "promotions")
    private val networkPacksInfoAdapter: JsonAdapter<NetworkPacksInfo> = moshi.adapter(NetworkPacksInfo::class.java, emptySet(), "packInfo")
    /**
     * newParameterizedType keeps the element type, which a plain List::class.java token would lose
     * to erasure.
     */
    private val listOfNetworkCodeAdapter: JsonAdapter<List<NetworkCode>> = moshi.adapter(Types.newParameterizedType(List::class.java, NetworkCode::class.java), emptySet(), "codes")
    private val listOfNetworkPromotionPacksAdapter: JsonAdapter<List<NetworkPromotionPacks>> = moshi.adapter(Types.newParameterizedType(List::class.java, NetworkPromotionPacks::class.java), emptySet(), "promotions")

    override fun fromJson(reader: JsonReader): NetworkPurchasedPacks {
        reader.beginObject()
        var packInfo: NetworkPacksInfo? = null
        var codes: List<NetworkCode>? = null
        var promotions: List<NetworkPromotionPacks>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Whatever the nested adapter throws, such as for a missing id, propagates
                    // unchanged before this null check runs.
                    packInfo = networkPacksInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("packInfo", "packInfo", reader)
                }
                1 -> {
                    codes = listOfNetworkCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("codes", "codes", reader)
                }
                2 -> {
                    promotions = listOfNetworkPromotionPacksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promotions", "promotions", reader)
                }
            }
        }
        reader.endObject()
        // An empty array is accepted for codes or promotions; only an absent key throws
        // missingProperty.
        return NetworkPurchasedPacks(
            packInfo ?: throw Util.missingProperty("packInfo", "packInfo", reader),
            codes ?: throw Util.missingProperty("codes", "codes", reader),
            promotions ?: throw Util.missingProperty("promotions", "promotions", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkPurchasedPacks?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("packInfo")
        networkPacksInfoAdapter.toJson(writer, value_.packInfo)
        writer.name("codes")
        listOfNetworkCodeAdapter.toJson(writer, value_.codes)
        writer.name("promotions")
        listOfNetworkPromotionPacksAdapter.toJson(writer, value_.promotions)
        writer.endObject()
    }

    override fun toString(): String {
        // 43 matches the appended text's length, since NetworkPurchasedPacks is also 21 characters
        // long.
        return buildString(43) { append("GeneratedJsonAdapter(NetworkPurchasedPacks)") }
    }
}
