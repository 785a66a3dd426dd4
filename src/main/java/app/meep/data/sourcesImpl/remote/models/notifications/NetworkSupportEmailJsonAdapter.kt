/*
 * Converts NetworkSupportEmail to and from a JSON object with six named fields. It uses one String
 * adapter for required fields and a nullable one for phone number and type id. Reading fills local
 * variables in whatever order the names appear and skips unknown names. It then builds the object,
 * throwing if a required field was never seen. Writing emits the fields in a fixed order.
 */
package app.meep.data.sourcesImpl.remote.models.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkSupportEmailJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkSupportEmail>() {
    /**
     * The position of each name here is the case number matched in fromJson, so reordering these
     * names requires renumbering the when branches.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("userName", "userEmail", "userPhoneNumber", "typeId",
            "subject", "message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "userName")

    /**
     * Used only for userPhoneNumber and typeId, whose null results are kept rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "userPhoneNumber")

    public override fun toString(): String =
            buildString(41) { append("GeneratedJsonAdapter(NetworkSupportEmail)") }

    public override fun fromJson(reader: JsonReader): NetworkSupportEmail {
        var userName: String? = null
        var userEmail: String? = null
        var userPhoneNumber: String? = null
        var typeId: String? = null
        var subject: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index in options, or -1 for an unlisted name. The
            // unknown name and its whole value are skipped so extra fields don't break parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required field fails here, separately from the
                // missing-field error raised after the loop.
                0 -> userName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("userName", "userName", reader)
                1 -> userEmail = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("userEmail", "userEmail", reader)
                2 -> userPhoneNumber = nullableStringAdapter.fromJson(reader)
                3 -> typeId = nullableStringAdapter.fromJson(reader)
                4 -> subject = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("subject", "subject", reader)
                5 -> message = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("message", "message", reader)
                else -> {
                }
            }
        }
        reader.endObject()
        // A required field that never appeared is still null here and raises missingProperty; if a
        // name repeats, its last value wins.
        return NetworkSupportEmail(
                userName = userName ?: throw Util.missingProperty("userName", "userName", reader),
                userEmail = userEmail ?: throw Util.missingProperty("userEmail", "userEmail",
                reader), userPhoneNumber = userPhoneNumber, typeId = typeId, subject = subject ?:
                throw Util.missingProperty("subject", "subject", reader), message = message ?: throw
                Util.missingProperty("message", "message", reader))
    }

    public override fun toJson(writer: JsonWriter, value_: NetworkSupportEmail?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Whether a null phone number or type id is written depends on the writer's serializeNulls
        // setting.
        writer.beginObject()
        writer.name("userName")
        stringAdapter.toJson(writer, value_.userName)
        writer.name("userEmail")
        stringAdapter.toJson(writer, value_.userEmail)
        writer.name("userPhoneNumber")
        nullableStringAdapter.toJson(writer, value_.userPhoneNumber)
        writer.name("typeId")
        nullableStringAdapter.toJson(writer, value_.typeId)
        writer.name("subject")
        stringAdapter.toJson(writer, value_.subject)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
