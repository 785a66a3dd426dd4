/*
 * Reads and writes NetworkPurchasedZoneProduct as JSON through Moshi. fromJson walks the object's
 * keys once, matches each against the options table by index and routes it to the non-null or the
 * nullable string adapter, gathering the values in local variables. The constructor call at the
 * end checks that the required fields arrived. toJson writes all eight keys in a fixed order. Both
 * delegate adapters are taken from the Moshi instance once, when the adapter is built.
 */
package app.meep.remote.models.paymentmethod

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkPurchasedZoneProductJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkPurchasedZoneProduct>() {

    /**
     * The key order here fixes the indices that selectName returns and that the when branches in
     * fromJson expect, so reordering one without the other sends values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "description",
        "expirationDate", "extraDescription", "imageDetailUrl", "imageUrl", "imageExpiredUrl",
        "name")

    /**
     * Shared by code, description and name, which must never be null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "code")

    /**
     * Shared by the five optional fields, so a JSON null gives Kotlin null instead of an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "expirationDate")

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
            when (reader.selectName(this.options)) {
                // A key that is present with a null value fails here with unexpectedNull. This is
                // separate from the missingProperty failure raised later when the key never
                // appears. If a key repeats, the last value wins.
                0 -> code = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                    "code", reader)
                1 -> description = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                    "description", reader)
                2 -> expirationDate = this.nullableStringAdapter.fromJson(reader)
                3 -> extraDescription = this.nullableStringAdapter.fromJson(reader)
                4 -> imageDetailUrl = this.nullableStringAdapter.fromJson(reader)
                5 -> imageUrl = this.nullableStringAdapter.fromJson(reader)
                6 -> imageExpiredUrl = this.nullableStringAdapter.fromJson(reader)
                7 -> name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                -1 -> {
                    // Both the name and the value of an unknown key are skipped, so extra fields
                    // in the payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required field that is still null here was absent from the object, so missingProperty
        // is thrown, while optional fields pass through as null. For example,
        // {"code":"A","name":"B"} fails on description.
        return NetworkPurchasedZoneProduct(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            description = description ?: throw Util.missingProperty("description", "description",
                reader),
            expirationDate = expirationDate,
            extraDescription = extraDescription,
            imageDetailUrl = imageDetailUrl,
            imageUrl = imageUrl,
            imageExpiredUrl = imageExpiredUrl,
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    /**
     * Every key is written, with nulls for empty optional fields. Whether those nulls reach the
     * output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: NetworkPurchasedZoneProduct?) {
        // A null value is rejected here, so callers that need null output must wrap the adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        this.stringAdapter.toJson(writer, value_.code)
        writer.name("description")
        this.stringAdapter.toJson(writer, value_.description)
        writer.name("expirationDate")
        this.nullableStringAdapter.toJson(writer, value_.expirationDate)
        writer.name("extraDescription")
        this.nullableStringAdapter.toJson(writer, value_.extraDescription)
        writer.name("imageDetailUrl")
        this.nullableStringAdapter.toJson(writer, value_.imageDetailUrl)
        writer.name("imageUrl")
        this.nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("imageExpiredUrl")
        this.nullableStringAdapter.toJson(writer, value_.imageExpiredUrl)
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NetworkPurchasedZoneProduct)"
    }
}
