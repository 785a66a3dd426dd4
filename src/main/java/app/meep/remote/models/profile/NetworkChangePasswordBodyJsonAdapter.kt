/*
 * Converts NetworkChangePasswordBody to and from a JSON object with three string members, using
 * one string adapter for all of them. Reading matches names against a fixed option list, skips
 * unknown members, and rejects both explicit nulls and absent keys. Writing emits the three
 * members in a fixed order.
 */
package app.meep.remote.models.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkChangePasswordBodyJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkChangePasswordBody>() {
    /**
     * The position of each name here is the index that the branches in fromJson switch on, so
     * reordering these names means changing those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("currentPassword", "password", "repeatPassword")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "currentPassword")
    /**
     * Assembles a fixed descriptive label in pieces; the 47 passed to buildString only presizes
     * the builder.
     */
    override fun toString(): String = buildString(47) {
        append("Gen")
        append("erat")
        append("edJs")
        append("onAd")
        append("apte")
        append("r(Ne")
        append("twor")
        append("kCha")
        append("ngePa")
        append("sswor")
        append("dBody)")
    }

    /**
     * A null local means the key has not been seen yet; a key repeated in the input overwrites the
     * earlier value, since each branch simply assigns.
     */
    override fun fromJson(reader: JsonReader): NetworkChangePasswordBody {
        reader.beginObject()
        var currentPassword: String? = null
        var password: String? = null
        var repeatPassword: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Index -1 means the name is not in options; both the name and its value are
                    // consumed so the reader stays on the next member.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    currentPassword = stringAdapter.fromJson(reader)
                    // A key that is present with a JSON null fails here, separately from the
                    // absent-key checks after the loop.
                    if (currentPassword == null) throw Util.unexpectedNull("currentPassword", "currentPassword", reader)
                }
                1 -> {
                    password = stringAdapter.fromJson(reader)
                    if (password == null) throw Util.unexpectedNull("password", "password", reader)
                }
                2 -> {
                    repeatPassword = stringAdapter.fromJson(reader)
                    if (repeatPassword == null) throw Util.unexpectedNull("repeatPassword", "repeatPassword", reader)
                }
            }
        }
        reader.endObject()
        // These checks run only after endObject, so an object holding only currentPassword and
        // password fails here on repeatPassword.
        if (currentPassword == null) throw Util.missingProperty("currentPassword", "currentPassword", reader)
        if (password == null) throw Util.missingProperty("password", "password", reader)
        if (repeatPassword == null) throw Util.missingProperty("repeatPassword", "repeatPassword", reader)
        return NetworkChangePasswordBody(currentPassword, password, repeatPassword)
    }

    override fun toJson(writer: JsonWriter, value_: NetworkChangePasswordBody?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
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
