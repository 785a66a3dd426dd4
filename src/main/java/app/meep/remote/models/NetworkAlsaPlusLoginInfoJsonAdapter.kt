/*
 * Converts NetworkAlsaPlusLoginInfo to and from JSON; the five profile strings are optional and
 * nullable, and only signupSessionToken is required. Fields are collected into nullable locals
 * while the object is read. After the object closes, only the token is checked before the data
 * class is built. Writing passes all six keys to the writer in declared order.
 */
package app.meep.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkAlsaPlusLoginInfoJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkAlsaPlusLoginInfo>() {

    /**
     * Indices 0 to 4 are the nullable profile fields and index 5 is the token; the branches in
     * fromJson depend on this order.
     */
    private val options = JsonReader.Options.of(
        "name",
        "surname",
        "phoneNumber",
        "email",
        "birthDate",
        "signupSessionToken",
    )

    /**
     * Shared by all five optional fields; "name" is only the label given to the lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name",
    )

    /**
     * A separate non-null adapter reference for the one required field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "signupSessionToken",
    )

    override fun fromJson(reader: JsonReader): NetworkAlsaPlusLoginInfo {
        reader.beginObject()
        var name: String? = null
        var surname: String? = null
        var phoneNumber: String? = null
        var email: String? = null
        var birthDate: String? = null
        var signupSessionToken: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> surname = nullableStringAdapter.fromJson(reader)
                2 -> phoneNumber = nullableStringAdapter.fromJson(reader)
                3 -> email = nullableStringAdapter.fromJson(reader)
                4 -> birthDate = nullableStringAdapter.fromJson(reader)
                // Only the token rejects an explicit null. {"name":null,"signupSessionToken":"t"}
                // parses with name set to null, while {"signupSessionToken":null} throws here.
                5 -> signupSessionToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "signupSessionToken",
                    "signupSessionToken",
                    reader
                )
            }
        }
        reader.endObject()
        // Profile fields may be absent without error, but an object without the token, such as
        // {"email":"e"}, fails here.
        if (signupSessionToken == null) {
            throw Util.missingProperty("signupSessionToken", "signupSessionToken", reader)
        }
        val networkAlsaPlusLoginInfo = NetworkAlsaPlusLoginInfo(
            name,
            surname,
            phoneNumber,
            email,
            birthDate,
            signupSessionToken
        )
        return networkAlsaPlusLoginInfo
    }

    override fun toJson(writer: JsonWriter, value_: NetworkAlsaPlusLoginInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        // This adapter passes null profile values to the writer as JSON nulls rather than leaving
        // them out itself.
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("surname")
        nullableStringAdapter.toJson(writer, value_.surname)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("birthDate")
        nullableStringAdapter.toJson(writer, value_.birthDate)
        writer.name("signupSessionToken")
        stringAdapter.toJson(writer, value_.signupSessionToken)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NetworkAlsaPlusLoginInfo)"
    }
}
