/*
 * Reads and writes NetworkSupportEmail as a JSON object through Moshi. Two field adapters fetched
 * at construction are shared by both directions, and options fixes the name order that fromJson's
 * indices depend on. Four fields are required and fail on either null or absence, while
 * userPhoneNumber may be null or missing.
 */
package app.meep.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NetworkSupportEmailJsonAdapter(moshi: Moshi) :
        JsonAdapter<NetworkSupportEmail>() {
    /**
     * selectName returns a position in this list: 0 is userName, 2 is userPhoneNumber and 4 is
     * message. The when branches depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userName", "userEmail",
            "userPhoneNumber", "subject", "message")

    /**
     * Shared by the four required String fields. It does not reject null itself; the callers do.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "userName")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "userPhoneNumber")

    public override fun fromJson(reader: JsonReader): NetworkSupportEmail {
        var userName: String? = null
        var userEmail: String? = null
        var userPhoneNumber: String? = null
        var subject: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null that is present in a required field throws here via Util.unexpectedNull.
                // If a name repeats, the last value is kept.
                0 -> userName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("userName", "userName", reader)
                1 -> userEmail = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("userEmail", "userEmail", reader)
                2 -> userPhoneNumber = nullableStringAdapter.fromJson(reader)
                3 -> subject = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("subject", "subject", reader)
                4 -> message = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("message", "message", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping only the name would leave its value to be read as the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only after endObject. For example, an object lacking "subject" passes
        // the loop and then fails here with Util.missingProperty. userPhoneNumber simply stays
        // null when it is absent.
        return NetworkSupportEmail(
                userName = userName ?: throw Util.missingProperty("userName", "userName",
                        reader),
                userEmail = userEmail ?: throw Util.missingProperty("userEmail", "userEmail",
                        reader),
                userPhoneNumber = userPhoneNumber,
                subject = subject ?: throw Util.missingProperty("subject", "subject", reader),
                message = message ?: throw Util.missingProperty("message", "message", reader)
            )
    }

    /**
     * Throws on a null value; wrap this adapter with nullSafe() to write null.
     */
    public override fun toJson(writer: JsonWriter, value_: NetworkSupportEmail?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        writer.name("userName")
        stringAdapter.toJson(writer, value_.userName)
        writer.name("userEmail")
        stringAdapter.toJson(writer, value_.userEmail)
        writer.name("userPhoneNumber")
        // A null phone number is handed to the nullable adapter. Whether "userPhoneNumber": null
        // appears in the output depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.userPhoneNumber)
        writer.name("subject")
        stringAdapter.toJson(writer, value_.subject)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    /**
     * 41 is the exact length of "GeneratedJsonAdapter(NetworkSupportEmail)": 21 + 19 + 1.
     */
    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("NetworkSupportEmail").append(')') }
}
