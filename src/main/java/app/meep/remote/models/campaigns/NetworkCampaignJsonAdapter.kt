/*
 * Reads and writes NetworkCampaign JSON with Moshi. The constructor fetches a child adapter for
 * each field type once, and both directions reuse them. fromJson matches each key against a fixed
 * name table, fills nullable locals and skips unknown keys. Only after the object closes does it
 * check that id, type and maxViews were present. toJson writes all six fields in a fixed order and
 * leaves null handling to the child adapters.
 */
package app.meep.remote.models.campaigns

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NetworkCampaignJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkCampaign>() {

    /**
     * Each name's position is its case label in fromJson, so reordering names means renumbering
     * the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "type", "message", "link", "maxViews", "order")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "id"
    )

    private val networkCampaignViewTypeAdapter: JsonAdapter<NetworkCampaignViewType> =
        moshi.adapter(
            NetworkCampaignViewType::class.java, emptySet(),
            "type"
        )

    private val nullableListOfNetworkCampaignMessageAdapter:
        JsonAdapter<List<NetworkCampaignMessage>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                NetworkCampaignMessage::class.java
            ),
            emptySet(), "message"
        )

    private val nullableNetworkCampaignLinkAdapter: JsonAdapter<NetworkCampaignLink?> =
        moshi.adapter(NetworkCampaignLink::class.java, emptySet(), "link")

    /**
     * Uses the primitive int class, while order below uses the boxed class so it can carry null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(),
        "maxViews"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "order")

    override fun toString(): String = "GeneratedJsonAdapter(NetworkCampaign)"

    override fun fromJson(reader: JsonReader): NetworkCampaign {
        // Every local starts null, so after the loop an absent key can be told apart from one that
        // was read.
        var id: String? = null
        var type: NetworkCampaignViewType? = null
        var message: List<NetworkCampaignMessage>? = null
        var link: NetworkCampaignLink? = null
        var maxViews: Int? = null
        var order: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null id fails here with unexpectedNull; an absent id fails later
                // with missingProperty.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> type = networkCampaignViewTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)

                // message, link and order accept null and stay null when their keys are absent.
                2 -> message = nullableListOfNetworkCampaignMessageAdapter.fromJson(reader)
                3 -> link = nullableNetworkCampaignLinkAdapter.fromJson(reader)
                4 -> maxViews = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("maxViews", "maxViews", reader)

                5 -> order = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader is positioned after this object for any
        // enclosing read.
        reader.endObject()
        // Required fields are checked only here, after the whole object is read. If a key appears
        // twice, the second value overwrites the first.
        return NetworkCampaign(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            message = message,
            link = link,
            maxViews = maxViews ?: throw Util.missingProperty("maxViews", "maxViews", reader),
            order = order
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkCampaign?) {
        // A null campaign is refused rather than written as JSON null; callers wanting null output
        // must wrap this adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        networkCampaignViewTypeAdapter.toJson(writer, value_.type)
        // Nullable fields are still named, so a null message is written as "message": null unless
        // the writer drops nulls.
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
