/*
 * Reads and writes NetworkCampaign JSON through Moshi, using one delegate adapter per field type
 * obtained from the Moshi instance at construction. fromJson walks the object once and matches
 * each key by index against a fixed list of names. It stores the values in nullable locals and
 * then builds the object, failing if id, type or maxViews never arrived. toJson writes all six
 * keys in a fixed order, handing each optional field to its adapter even when the field is null.
 */
package app.meep.data.sourcesImpl.remote.models.campaigns

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class NetworkCampaignJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkCampaign>()
{
    /**
     * The indexes 0 to 5 of these names are the branch numbers of the when in fromJson, so
     * reordering this list without changing the branches would put values into the wrong fields.
     */
    private val options = JsonReader.Options.of("id",
            "type",
            "message",
            "link",
            "maxViews",
            "order")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    private val networkCampaignViewTypeAdapter =
            moshi.adapter<NetworkCampaignViewType>(NetworkCampaignViewType::class.java, emptySet(), "type")

    private val nullableListOfNetworkCampaignMessageAdapter =
            moshi.adapter<List<NetworkCampaignMessage>?>(Types.newParameterizedType(List::class.java, NetworkCampaignMessage::class.java),
            emptySet(), "message")

    private val nullableNetworkCampaignLinkAdapter =
            moshi.adapter<NetworkCampaignLink?>(NetworkCampaignLink::class.java, emptySet(), "link")

    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "maxViews")

    /**
     * javaObjectType selects the boxed Integer, which lets this adapter return null for a JSON
     * null in order.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "order")

    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("NetworkCampaign").append(')') }

    override fun fromJson(reader: JsonReader): NetworkCampaign {
        var id: String? = null
        var type: NetworkCampaignViewType? = null
        var message: List<NetworkCampaignMessage>? = null
        var link: NetworkCampaignLink? = null
        var maxViews: Int? = null
        var order: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present but holds null fails here at once with unexpectedNull,
                // which is separate from the missingProperty error raised after the loop when the
                // key is absent altogether.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> type = networkCampaignViewTypeAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("type", "type", reader)
                // Optional fields take null straight from the adapter, and a key that never
                // appears also leaves its local at null.
                2 -> message = nullableListOfNetworkCampaignMessageAdapter.fromJson(reader)
                3 -> link = nullableNetworkCampaignLinkAdapter.fromJson(reader)
                4 -> maxViews = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxViews",
                        "maxViews", reader)
                5 -> order = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked only here, after the whole object is read. For example, an
        // object with id and type but no maxViews throws missingProperty for maxViews, while
        // message, link and order simply stay null.
        return NetworkCampaign(id = id ?: throw Util.missingProperty("id", "id", reader), type =
                type ?: throw Util.missingProperty("type", "type", reader), message = message,
                link = link, maxViews = maxViews ?: throw Util.missingProperty("maxViews",
                "maxViews", reader), order = order)
    }

    override fun toJson(writer: JsonWriter, value_: NetworkCampaign?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in declaration order, and the nullable fields are passed on as
        // null instead of being skipped in this method.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        networkCampaignViewTypeAdapter.toJson(writer, value_.type)
        writer.name("message")
        nullableListOfNetworkCampaignMessageAdapter.toJson(writer, value_.message)
        writer.name("link")
        nullableNetworkCampaignLinkAdapter.toJson(writer, value_.link)
        writer.name("maxViews")
        intAdapter.toJson(writer, value_.maxViews)
        writer.name("order")
        nullableIntAdapter.toJson(writer, value_.order)
        writer.endObject()
    }
}
