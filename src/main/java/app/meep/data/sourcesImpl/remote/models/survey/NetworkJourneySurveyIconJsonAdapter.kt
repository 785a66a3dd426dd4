/*
 * Maps NetworkJourneySurveyIcon to and from a JSON object with keys id, enabled and disabled. One
 * string adapter serves both enabled and disabled, and one int adapter serves id. fromJson accepts
 * keys in any order and ignores unknown ones. It needs all three present and non-null before it
 * constructs the icon. toJson writes them back as id, enabled, disabled.
 */
package app.meep.data.sourcesImpl.remote.models.survey

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class NetworkJourneySurveyIconJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkJourneySurveyIcon>() {
    /**
     * Order must match branches 0, 1 and 2 in fromJson, since selectName returns these positions.
     */
    private val options: Options = Options.of("id", "enabled", "disabled")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

    /**
     * Reused for both enabled and disabled; "enabled" only labels lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "enabled")

    override fun toString(): String = "GeneratedJsonAdapter(${"NetworkJourneySurveyIcon"})"

    override fun fromJson(reader: JsonReader): NetworkJourneySurveyIcon {
        var id_: Int? = null
        var enabled: String? = null
        var disabled: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // Duplicate keys are not rejected: {"id":1,"id":2,...} leaves id as 2.
                0 -> id_ = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> enabled = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("enabled", "enabled", reader)
                2 -> disabled = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("disabled", "disabled", reader)
            }
        }
        reader.endObject()
        // Example: {"id":7,"enabled":"a"} leaves disabled null, so missingProperty for disabled is
        // thrown here.
        return NetworkJourneySurveyIcon(
            id = id_ ?: throw missingProperty("id", "id", reader),
            enabled = enabled ?: throw missingProperty("enabled", "enabled", reader),
            disabled = disabled ?: throw missingProperty("disabled", "disabled", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkJourneySurveyIcon?) {
        // Null input is refused here; callers needing null output must use nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("enabled")
        stringAdapter.toJson(writer, value_.enabled)
        writer.name("disabled")
        stringAdapter.toJson(writer, value_.disabled)
        writer.endObject()
    }
}
