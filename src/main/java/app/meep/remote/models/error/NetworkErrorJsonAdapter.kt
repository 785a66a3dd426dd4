/*
 * Reads and writes a NetworkError as a JSON object by hand, with one delegate adapter per field
 * type fetched from the given Moshi instance. fromJson reads each key into a local variable and
 * builds the data class only after the object closes, so each required field is checked once.
 * toJson writes the six fields back in a fixed order.
 */
package app.meep.remote.models.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import app.meep.domain.common.state.ErrorCode

class NetworkErrorJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkError>() {
    /**
     * The position of each name is the index that selectName returns, so the when branches in
     * fromJson depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "message",
            "level",
            "category",
            "categoryAlt",
            "args")

    private val errorCodeAdapter: JsonAdapter<ErrorCode> = moshi.adapter(ErrorCode::class.java,
            emptySet(), "id")

    /**
     * Shared by the two required String fields, message and level.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "message")

    /**
     * It reads the same String type as stringAdapter, but a JSON null read through it is kept as
     * null, while the call sites of stringAdapter turn that null into an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "category")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter<List<String>?>(Types.newParameterizedType(MutableList::class.java, String::class.java),
                    emptySet(), "args")

    override fun fromJson(reader: JsonReader): NetworkError {
        // After the loop, null means the key was absent or, for the three optional fields, an
        // explicit JSON null; the code does not tell these two cases apart.
        var id: ErrorCode? = null
        var message: String? = null
        var level: String? = null
        var category: String? = null
        var categoryAlt: String? = null
        var args: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for a required field fails at once, at its key; if a key
                    // appears twice, the later value wins.
                    id = errorCodeAdapter.fromJson(reader) ?: throw unexpectedNull("id",
                            "id",
                            reader)
                }
                1 -> {
                    message = stringAdapter.fromJson(reader) ?: throw unexpectedNull("message",
                            "message",
                            reader)
                }
                2 -> {
                    level = stringAdapter.fromJson(reader) ?: throw unexpectedNull("level",
                            "level",
                            reader)
                }
                3 -> category = nullableStringAdapter.fromJson(reader)
                4 -> categoryAlt = nullableStringAdapter.fromJson(reader)
                5 -> args = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects and arrays included, so
                    // an extra "trace":{...} key leaves the parse unaffected.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared throws here, and the arguments are checked in order:
        // {"message":"m","level":"l"} fails on id first.
        return NetworkError(
                id = id ?: throw missingProperty("id", "id", reader),
                message = message ?: throw missingProperty("message", "message", reader),
                level = level ?: throw missingProperty("level", "level", reader),
                category = category,
                categoryAlt = categoryAlt,
                args = args
        )
    }

    /**
     * The output order is fixed whatever the input order was; whether a null optional field is
     * written as null or dropped follows the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: NetworkError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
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

    override fun toString(): String {
        return "GeneratedJsonAdapter(NetworkError)"
    }
}
