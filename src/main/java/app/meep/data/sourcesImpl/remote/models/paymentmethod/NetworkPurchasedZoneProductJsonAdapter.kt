/*
 * Converts NetworkPurchasedZoneProduct to and from JSON with Moshi's streaming reader and writer.
 * Reading walks the object's keys once and matches each against a fixed name table by index.
 * Values are kept in local nullable variables, and the object is built only after the closing
 * brace, so required keys that never appeared can be reported. Writing emits the eight properties
 * in the same fixed order as the name table.
 */
package app.meep.data.sourcesImpl.remote.models.paymentmethod

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class NetworkPurchasedZoneProductJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkPurchasedZoneProduct>() {
    /**
     * Index order here must match the when branches in fromJson, where 0 is code and 7 is name;
     * selectName returns -1 for any key not in this table.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "code", "description", "expirationDate", "extraDescription", "imageDetailUrl",
            "imageUrl", "imageExpiredUrl", "name")

    /**
     * One String adapter serves code, description and name; a null result from it makes fromJson
     * throw unexpectedNull.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "code")

    /**
     * Same String type as stringAdapter, used for the five optional fields, whose null results are
     * stored as they are.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "expirationDate")

    /**
     * Example: {"code":"A","description":"d","name":"n","x":1} yields a product with all five
     * optional fields null, and the unknown key x is skipped. Dropping name instead throws
     * missingProperty after endObject.
     */
    override fun fromJson(reader: JsonReader): NetworkPurchasedZoneProduct {
        var code: String? = null
        var description: String? = null
        var expirationDate: String? = null
        var extraDescription: String? = null
        var imageDetailUrl: String? = null
        var imageUrl: String? = null
        var imageExpiredUrl: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null value fails here with unexpectedNull,
                // which is separate from an absent key; an absent key fails later, in the
                // constructor call.
                0 -> code = stringAdapter.fromJson(reader) ?: throw unexpectedNull("code", "code",
                    reader)
                1 -> description = stringAdapter.fromJson(reader) ?: throw unexpectedNull("description",
                    "description", reader)
                // Optional fields accept null and also stay null when their key is absent.
                2 -> {
                    expirationDate = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    extraDescription = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    imageDetailUrl = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    imageExpiredUrl = nullableStringAdapter.fromJson(reader)
                }
                7 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value leaves the reader on the next key, so
                    // extra keys do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required values are checked only here, after the whole object has been consumed; if a
        // key repeats, the last value read wins.
        return NetworkPurchasedZoneProduct(
            code = code ?: throw missingProperty("code", "code", reader),
            description = description ?: throw missingProperty("description", "description",
                reader),
            expirationDate = expirationDate,
            extraDescription = extraDescription,
            imageDetailUrl = imageDetailUrl,
            imageUrl = imageUrl,
            imageExpiredUrl = imageExpiredUrl,
            name = name ?: throw missingProperty("name", "name", reader)
        )
    }

    /**
     * Keys are written in options order; required fields use stringAdapter and the nullable ones
     * use nullableStringAdapter, which is handed null values unchanged.
     */
    override fun toJson(writer: JsonWriter, value_: NetworkPurchasedZoneProduct?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("expirationDate")
        nullableStringAdapter.toJson(writer, value_.expirationDate)
        writer.name("extraDescription")
        nullableStringAdapter.toJson(writer, value_.extraDescription)
        writer.name("imageDetailUrl")
        nullableStringAdapter.toJson(writer, value_.imageDetailUrl)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("imageExpiredUrl")
        nullableStringAdapter.toJson(writer, value_.imageExpiredUrl)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NetworkPurchasedZoneProduct)"
}
