/*
 * Reads and writes NetworkCountry JSON with Moshi's streaming reader and writer. fromJson walks
 * the object's keys, matches each against options by index, and keeps each value in a nullable
 * local. It builds the country only after endObject and fails if any of the three keys never
 * appeared. toJson writes the same three keys in a fixed order.
 */
package app.meep.data.sourcesImpl.remote.models.tripplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkCountryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkCountry>() {
    /**
     * The order here fixes the indexes 0, 1 and 2 that selectName returns in fromJson, so
     * reordering these names means reordering the when branches as well.
     */
    private val options = JsonReader.Options.of(
        "name",
        "countryCode",
        "currencyCode",
    )

    /**
     * A single String adapter serves all three properties, even though it is created with the name
     * of the first.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "name",
    )

    override fun toString() = "GeneratedJsonAdapter(NetworkCountry)"

    override fun fromJson(reader: JsonReader): NetworkCountry {
        // Each local stays null until its key is read; a repeated key overwrites the earlier
        // value, so the last one wins.
        var name: String? = null
        var countryCode: String? = null
        var currencyCode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once as an unexpected null. A key that is
                // missing altogether is reported only after the object ends.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name", "name", reader
                )

                1 -> countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "countryCode",
                    "countryCode",
                    reader
                )

                2 -> currencyCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "currencyCode",
                    "currencyCode",
                    reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"name":"Spain","countryCode":"ES"} reaches this point with currencyCode
        // still null, so it throws missingProperty for currencyCode.
        return NetworkCountry(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            countryCode = countryCode ?: throw Util.missingProperty(
                "countryCode", "countryCode", reader
            ),
            currencyCode = currencyCode ?: throw Util.missingProperty(
                "currencyCode", "currencyCode", reader
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkCountry?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("countryCode")
        stringAdapter.toJson(writer, value_.countryCode)

        writer.name("currencyCode")
        stringAdapter.toJson(writer, value_.currencyCode)

        writer.endObject()
    }
}
