/*
 * Maps the JSON error object to NetworkError and back. fromJson walks the object once and stores
 * each known member in a nullable local. Unknown members are skipped, and a repeated member keeps
 * its last value. id, message and level are required: an explicit null fails at once, and a
 * missing one fails after endObject. category, categoryAlt and args accept null or absence and
 * stay null.
 */
package app.meep.data.sourcesImpl.remote.models.error

import app.meep.domain.common.state.ErrorCode
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NetworkErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkError>() {

    /**
     * The list order defines the indexes matched in fromJson, from id at 0 to args at 5;
     * reordering it without the when branches would put values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "message", "level",
        "category", "categoryAlt", "args")

    /**
     * ErrorCode conversion is done by whatever adapter the Moshi instance holds for that type.
     */
    private val errorCodeAdapter: JsonAdapter<ErrorCode> = moshi.adapter(
        ErrorCode::class.java,
        emptySet(), "id"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "message"
    )

    /**
     * Both string adapters read the same type; the difference lies in fromJson, which null-checks
     * the results of stringAdapter but stores this adapter's result as it is.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "category"
    )

    /**
     * Builds the List<String> type at runtime so Moshi can choose a collection adapter for args.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "args"
    )

    override fun toString(): String {
        return StringBuilder(34).append("GeneratedJsonAdapter(NetworkError)").toString()
    }

    override fun fromJson(reader: JsonReader): NetworkError {

        var id: ErrorCode? = null
        var message: String? = null
        var level: String? = null
        var category: String? = null
        var categoryAlt: String? = null
        var args: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = errorCodeAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    message = stringAdapter.fromJson(reader)
                    if (message == null) {
                        throw Util.unexpectedNull("message", "message", reader)
                    }
                }
                2 -> {
                    level = stringAdapter.fromJson(reader)
                    if (level == null) {
                        throw Util.unexpectedNull("level", "level", reader)
                    }
                }
                // Optional members are stored as read, so an explicit null and a missing key both
                // end as null.
                3 -> category = nullableStringAdapter.fromJson(reader)
                4 -> categoryAlt = nullableStringAdapter.fromJson(reader)
                5 -> args = nullableListOfStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // These checks run only after the whole object has been read, so the error names the first
        // missing member in the order id, message, level.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (message == null) {
            throw Util.missingProperty("message", "message", reader)
        }

        if (level == null) {
            throw Util.missingProperty("level", "level", reader)
        }
        return NetworkError(
            id,
            message,
            level,
            category,
            categoryAlt,
            args
        )
    }

    /**
     * Writes all six names in a fixed order; whether null optional values appear in the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: NetworkError?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        errorCodeAdapter.toJson(writer, value_.id)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("level")
        stringAdapter.toJson(writer, value_.level)
        writer.name("category")
        nullableStringAdapter.toJson(writer, value_.category)
        writer.name("categoryAlt")
        nullableStringAdapter.toJson(writer, value_.categoryAlt)
        writer.name("args")
        nullableListOfStringAdapter.toJson(writer, value_.args)
        writer.endObject()
    }
}
