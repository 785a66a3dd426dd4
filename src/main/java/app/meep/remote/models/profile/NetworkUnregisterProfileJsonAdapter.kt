/*
 * Reads and writes NetworkUnregisterProfile as a one-key JSON object and hands the value to
 * Moshi's String adapter. Unknown keys are ignored. A null or absent email, or a null object
 * passed for writing, raises an exception.
 */
package app.meep.remote.models.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkUnregisterProfileJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkUnregisterProfile>() {
    /**
     * Index 0 from selectName means the email key, and -1 means any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

    override fun fromJson(reader: JsonReader): NetworkUnregisterProfile {
        reader.beginObject()

        var email: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    email =
                        this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("email", "email", reader)
                }
            }
        }
        reader.endObject()
        // Absence can only be known once the whole object has been read. If the email key repeats,
        // the last value is kept.
        if (email == null) {
            throw Util.missingProperty("email", "email", reader)
        }
        return NetworkUnregisterProfile(
            email = email,
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkUnregisterProfile?) {
        // Calling nullSafe() on this adapter gives one that writes JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("email")
        this.stringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }

    /**
     * The capacity of 46 is the exact result length: 21 prefix characters, 24 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("NetworkUnregisterProfile").append(')')
    }
}
