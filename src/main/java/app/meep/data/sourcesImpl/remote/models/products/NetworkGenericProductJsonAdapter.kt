/*
 * Converts NetworkGenericProduct to and from JSON with Moshi. fromJson reads keys in any order
 * through a name table. It routes id, name and description to a shared string adapter, the image
 * URL list to a nullable list adapter, and basePrice to the NetworkPrice adapter. The three
 * strings are required: a JSON null fails while reading, and a missing key fails when the product
 * is built after endObject. toJson writes the five keys in declaration order.
 */
package app.meep.data.sourcesImpl.remote.models.products

import app.meep.data.sourcesImpl.remote.models.fare.NetworkPrice
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

public class NetworkGenericProductJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkGenericProduct>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "description",
            "externalImagesUrls", "basePrice")

    /**
     * Shared by the three required strings, and fromJson pairs each read with a throw so a null
     * result stops parsing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "externalImagesUrls")

    private val nullableNetworkPriceAdapter: JsonAdapter<NetworkPrice?> =
            moshi.adapter(NetworkPrice::class.java, emptySet(), "basePrice")

    @Suppress("LocalVariableName")
    override fun fromJson(reader: JsonReader): NetworkGenericProduct {
        var id_: String? = null

        var name_: String? = null

        var description_: String? = null

        var externalImagesUrls_: List<String>? = null

        var basePrice_: NetworkPrice? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For {"id":null} this throws and names id before any later key is read.
                0 -> id_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)

                1 -> name_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)

                2 -> description_= stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("description", "description",
                        reader)

                3 -> externalImagesUrls_ = nullableListOfStringAdapter.fromJson(reader)
                4 -> basePrice_ = nullableNetworkPriceAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For {"id":"1","name":"n"} the first two checks pass and description throws as missing.
        return NetworkGenericProduct(
            id = id_ ?: throw Util.missingProperty("id", "id", reader),
            name = name_ ?: throw Util.missingProperty("name", "name", reader),
            description = description_ ?: throw Util.missingProperty("description", "description",
                    reader),
            externalImagesUrls = externalImagesUrls_,
            basePrice = basePrice_
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkGenericProduct?) {
        // Null values must be handled by wrapping with nullSafe, because this method only writes
        // objects.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("externalImagesUrls")
        nullableListOfStringAdapter.toJson(writer, value_.externalImagesUrls)
        writer.name("basePrice")
        nullableNetworkPriceAdapter.toJson(writer, value_.basePrice)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("NetworkGenericProduct").append(')') }
}
