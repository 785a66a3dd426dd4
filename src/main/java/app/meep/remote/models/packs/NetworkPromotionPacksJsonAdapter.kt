/*
 * Reads and writes a promotion as a JSON object with three keys, all required. fromJson gathers
 * the keys in any order into nullable locals and builds NetworkPromotionPacks only after the
 * object ends. A missing key is reported by missingProperty and a JSON null by unexpectedNull.
 * toJson writes the keys in a fixed order.
 */
package app.meep.remote.models.packs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkPromotionPacksJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkPromotionPacks>() {
    private val options: JsonReader.Options = JsonReader.Options.of("description", "totalUses", "usesLeft")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "description")
    /**
     * Serves both totalUses and usesLeft, although it is registered under the first name.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "totalUses")

    override fun fromJson(reader: JsonReader): NetworkPromotionPacks {
        reader.beginObject()
        var description: String? = null
        var totalUses: Int? = null
        var usesLeft: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unknown name, so skipName must come before
                    // skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The elvis throw runs only when the adapter yields null, so a JSON null that
                    // is present fails here instead of reaching missingProperty.
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                }
                1 -> {
                    totalUses = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalUses", "totalUses", reader)
                }
                2 -> {
                    usesLeft = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usesLeft", "usesLeft", reader)
                }
            }
        }
        reader.endObject()
        return NetworkPromotionPacks(
            description ?: throw Util.missingProperty("description", "description", reader),
            totalUses ?: throw Util.missingProperty("totalUses", "totalUses", reader),
            usesLeft ?: throw Util.missingProperty("usesLeft", "usesLeft", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkPromotionPacks?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("totalUses")
        intAdapter.toJson(writer, value_.totalUses)
        writer.name("usesLeft")
        intAdapter.toJson(writer, value_.usesLeft)
        writer.endObject()
    }

    override fun toString(): String {
        // 43 is the length of the appended text: a 21-character prefix with its parenthesis, a
        // 21-character class name and the closing parenthesis.
        return buildString(43) { append("GeneratedJsonAdapter(NetworkPromotionPacks)") }
    }
}
