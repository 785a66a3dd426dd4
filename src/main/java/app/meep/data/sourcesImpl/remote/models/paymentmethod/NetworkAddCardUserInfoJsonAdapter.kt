/*
 * Maps NetworkAddCardUserInfo, an address of four required strings, to and from a JSON object
 * through Moshi. fromJson skips unrecognised keys, records the four known ones, and fails if any
 * of them is null or never appears. toJson writes all four in the order street, zip, city,
 * province. A single String adapter handles every field.
 */
package app.meep.data.sourcesImpl.remote.models.paymentmethod

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class NetworkAddCardUserInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkAddCardUserInfo>() {
    /**
     * Positions 0 to 3 here are the branch numbers used in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "street",
            "zip",
            "city",
            "province",
        )

    /**
     * Created once and reused for all four fields, even though the name given at lookup is street.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "street",
        )

    /**
     * Capacity 44 equals the length of the appended text.
     */
    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(NetworkAddCardUserInfo)") }

    override fun fromJson(reader: JsonReader): NetworkAddCardUserInfo {
        reader.beginObject()

        var street: String? = null
        var zip: String? = null
        var city: String? = null
        var province: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for any of these keys throws unexpectedNull at once, naming the
                // property.
                0 -> street = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("street", "street", reader)
                1 -> zip = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zip", "zip", reader)
                2 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader)
                3 -> province = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("province", "province", reader)
            }
        }

        reader.endObject()
        // Example: {"street":"s","zip":"z","city":"c"} gets through the loop but throws
        // missingProperty for province here.
        return NetworkAddCardUserInfo(
            street = street ?: throw Util.missingProperty("street", "street", reader),
            zip = zip ?: throw Util.missingProperty("zip", "zip", reader),
            city = city ?: throw Util.missingProperty("city", "city", reader),
            province = province ?: throw Util.missingProperty("province", "province", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkAddCardUserInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("street")
        stringAdapter.toJson(writer, value_.street)
        writer.name("zip")
        stringAdapter.toJson(writer, value_.zip)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("province")
        stringAdapter.toJson(writer, value_.province)
        writer.endObject()
    }
}
