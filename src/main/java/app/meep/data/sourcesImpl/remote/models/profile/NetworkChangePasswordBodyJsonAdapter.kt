/*
 * Converts between JSON objects and NetworkChangePasswordBody for Moshi. fromJson walks the object
 * key by key, matches each name against the options table and decodes each value through one
 * shared String adapter. toJson writes the three keys in a fixed order. All three fields are
 * required, so a JSON null or a missing key stops decoding with an exception instead of building a
 * partly filled body.
 */
package app.meep.data.sourcesImpl.remote.models.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class NetworkChangePasswordBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkChangePasswordBody>() {

    /**
     * The position of each name here is the index that selectName returns, so branches 0, 1 and 2
     * in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("currentPassword",
        "password", "repeatPassword")

    /**
     * One String adapter serves all three fields, since they share a type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "currentPassword")

    override fun toString(): String = "GeneratedJsonAdapter(NetworkChangePasswordBody)"

    override fun fromJson(reader: JsonReader): NetworkChangePasswordBody {
        reader.beginObject()
        var currentPassword: String? = null
        var password: String? = null
        var repeatPassword: String? = null
        while (reader.hasNext()) {
            // Keys not in options, such as an extra "token" key, are skipped along with their
            // values, so unknown input does not fail decoding.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key present with a JSON null value throws here. A repeated key overwrites
                    // the earlier value, so the last one wins.
                    currentPassword =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentPassword",
                            "currentPassword", reader)
                }
                1 -> {
                    password =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
                            "password", reader)
                }
                2 -> {
                    repeatPassword =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("repeatPassword",
                            "repeatPassword", reader)
                }
            }
        }
        reader.endObject()
        // These checks run after endObject, so an absent key throws only once the whole object has
        // been consumed.
        return NetworkChangePasswordBody(
            currentPassword = currentPassword ?: throw Util.missingProperty("currentPassword",
                "currentPassword", reader),
            password = password ?: throw Util.missingProperty("password", "password", reader),
            repeatPassword = repeatPassword ?: throw Util.missingProperty("repeatPassword",
                "repeatPassword", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkChangePasswordBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currentPassword")
        stringAdapter.toJson(writer, value_.currentPassword)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.name("repeatPassword")
        stringAdapter.toJson(writer, value_.repeatPassword)
        writer.endObject()
    }
}
