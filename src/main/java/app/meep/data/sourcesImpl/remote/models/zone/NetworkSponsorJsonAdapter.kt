/*
 * Converts NetworkSponsor to and from a JSON object with the keys name, sponsorUrl and icons.
 * Reading walks the object's keys once, matches each against a fixed options table and hands the
 * value to a per-type adapter taken from the Moshi instance at construction. Writing emits the
 * three keys in a fixed order. No key is required: a missing key or an explicit null leaves that
 * field null, and unknown keys are skipped.
 */
package app.meep.data.sourcesImpl.remote.models.zone

import app.meep.data.sourcesImpl.remote.models.companyzone.NetworkIcon
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("DEPRECATION")
class NetworkSponsorJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkSponsor>() {
    /**
     * Each name's position is the index that fromJson's when branches match: 0 is name, 1 is
     * sponsorUrl, 2 is icons.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "sponsorUrl", "icons")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")
    private val nullableListOfNetworkIconAdapter: JsonAdapter<List<NetworkIcon>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                NetworkIcon::class.java,
            ),
            emptySet(),
            "icons",
        )

    override fun toString(): String = "GeneratedJsonAdapter(NetworkSponsor)"

    override fun fromJson(reader: JsonReader): NetworkSponsor {
        reader.beginObject()
        var name: String? = null
        var sponsorUrl: String? = null
        var icons: List<NetworkIcon>? = null

        // A key that appears twice overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so the name and
                    // then its value must both be skipped to move on.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> sponsorUrl = nullableStringAdapter.fromJson(reader)
                2 -> icons = nullableListOfNetworkIconAdapter.fromJson(reader)
            }
        }

        reader.endObject()

        return NetworkSponsor(
            name = name,
            sponsorUrl = sponsorUrl,
            icons = icons,
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkSponsor?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("sponsorUrl")
        nullableStringAdapter.toJson(writer, value_.sponsorUrl)
        writer.name("icons")
        nullableListOfNetworkIconAdapter.toJson(writer, value_.icons)
        writer.endObject()
    }
}
