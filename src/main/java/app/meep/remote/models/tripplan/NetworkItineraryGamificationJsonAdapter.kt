/*
 * Reads and writes NetworkItineraryGamification as a JSON object with Moshi. Both fields are
 * non-null. A JSON null for either one throws at once through unexpectedNull. A key that never
 * appears throws after the object closes, through missingProperty. Unknown keys are skipped, and
 * toJson writes service and then score.
 */
package app.meep.remote.models.tripplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkItineraryGamificationJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkItineraryGamification>() {

    private val options: JsonReader.Options = JsonReader.Options.of("service", "score")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "service")
    /**
     * Float::class.java is the primitive float, unlike the boxed javaObjectType lookups used for
     * nullable fields elsewhere.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "score")

    override fun fromJson(reader: JsonReader): NetworkItineraryGamification? {
        // Null here means the key has not been seen yet, and the construction step below checks
        // for it.
        var service: String? = null
        var score: Float? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> service = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("service", "service", reader)
                1 -> score = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score", "score", reader)
                // Ignore unknown keys
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"service":"bus"} arrives here with score still null, so missingProperty
        // throws and names score.
        return NetworkItineraryGamification(
                service = service ?: throw Util.missingProperty("service", "service", reader),
                score = score ?: throw Util.missingProperty("score", "score", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkItineraryGamification?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("service")
        stringAdapter.toJson(writer, value_.service)

        writer.name("score")
        floatAdapter.toJson(writer, value_.score)

        writer.endObject()
    }

    /**
     * The capacity of 50 equals the length of the appended text.
     */
    override fun toString(): String = buildString(50) { append("GeneratedJsonAdapter(NetworkItineraryGamification)") }
}
