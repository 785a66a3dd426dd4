/*
 * Converts NetworkJourneySurvey to and from a JSON object with seven required keys: token,
 * commentAllowed, anonymousAllowed, elementDescription, elementDate, customFields and
 * categoryList. Five delegate adapters come from the Moshi passed to the constructor, and the
 * string and boolean adapters each serve two keys. fromJson reads keys in any order into nullable
 * locals and skips unknown keys. After endObject it builds the survey, failing with
 * missingProperty for the first absent key in constructor order. toJson writes all seven keys in
 * that same fixed order and throws NullPointerException for a null survey.
 */
package app.meep.data.sourcesImpl.remote.models.survey

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.time.OffsetDateTime

class NetworkJourneySurveyJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkJourneySurvey>() {
    /**
     * Positions 0 to 6 here are what selectName returns, so reordering this list means reordering
     * the when branches in fromJson.
     */
    private val options: Options = Options.of(
        "token",
        "commentAllowed",
        "anonymousAllowed",
        "elementDescription",
        "elementDate",
        "customFields",
        "categoryList",
    )

    /**
     * Serves both token and elementDescription; "token" only labels lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "token")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "commentAllowed")

    /**
     * Moshi has no built-in java.time adapter, so the Moshi passed in must have one registered for
     * OffsetDateTime or this initializer throws and the adapter can't be built.
     */
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter<OffsetDateTime>(OffsetDateTime::class.java, emptySet<Annotation>(), "elementDate")

    /**
     * MutableMap::class.java is java.util.Map, so this resolves to Moshi's map adapter with string
     * keys and string values.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter<Map<String, String>>(Types.newParameterizedType(MutableMap::class.java, String::class.java,
        String::class.java), emptySet<Annotation>(), "customFields")

    private val listOfNetworkJourneySurveyCategoryAdapter: JsonAdapter<List<NetworkJourneySurveyCategory>> = moshi.adapter<List<NetworkJourneySurveyCategory>>(Types.newParameterizedType(List::class.java, NetworkJourneySurveyCategory::class.java), emptySet<Annotation>(), "categoryList")

    override fun toString(): String = "GeneratedJsonAdapter(${"NetworkJourneySurvey"})"

    override fun fromJson(reader: JsonReader): NetworkJourneySurvey {
        var token: String? = null
        var commentAllowed: Boolean? = null
        var anonymousAllowed: Boolean? = null
        var elementDescription: String? = null
        var elementDate: OffsetDateTime? = null
        var customFields: Map<String, String>? = null
        var categoryList: List<NetworkJourneySurveyCategory>? = null
        reader.beginObject()
        // Example: a body with all seven keys plus "extra":1 matches 0 through 6 for the known
        // keys and -1 for extra, which is skipped whatever its value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> token = stringAdapter.fromJson(reader) ?: throw unexpectedNull("token", "token", reader)
                1 -> commentAllowed = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("commentAllowed", "commentAllowed", reader)
                2 -> anonymousAllowed = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("anonymousAllowed", "anonymousAllowed", reader)
                3 -> elementDescription = stringAdapter.fromJson(reader) ?: throw unexpectedNull("elementDescription", "elementDescription", reader)
                // The accepted date text format is decided by the registered OffsetDateTime
                // adapter, not here.
                4 -> elementDate = offsetDateTimeAdapter.fromJson(reader) ?: throw unexpectedNull("elementDate", "elementDate", reader)
                5 -> customFields = mapOfStringStringAdapter.fromJson(reader) ?: throw unexpectedNull("customFields",
                    "customFields", reader)
                6 -> categoryList = listOfNetworkJourneySurveyCategoryAdapter.fromJson(reader) ?: throw
                        unexpectedNull("categoryList", "categoryList", reader)
            }
        }
        reader.endObject()
        // Arguments are checked in the order written, so with both token and categoryList absent
        // the error names token.
        return NetworkJourneySurvey(
            token = token ?: throw missingProperty("token", "token", reader),
            commentAllowed = commentAllowed ?: throw missingProperty("commentAllowed", "commentAllowed", reader),
            anonymousAllowed = anonymousAllowed ?: throw missingProperty("anonymousAllowed", "anonymousAllowed", reader),
            elementDescription = elementDescription ?: throw missingProperty("elementDescription", "elementDescription", reader),
            elementDate = elementDate ?: throw missingProperty("elementDate", "elementDate", reader),
            customFields = customFields ?: throw missingProperty("customFields", "customFields", reader),
            categoryList = categoryList ?: throw missingProperty("categoryList", "categoryList", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkJourneySurvey?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("commentAllowed")
        booleanAdapter.toJson(writer, value_.commentAllowed)
        writer.name("anonymousAllowed")
        booleanAdapter.toJson(writer, value_.anonymousAllowed)
        writer.name("elementDescription")
        stringAdapter.toJson(writer, value_.elementDescription)
        writer.name("elementDate")
        offsetDateTimeAdapter.toJson(writer, value_.elementDate)
        writer.name("customFields")
        // An empty map is written as {}, which still counts as the customFields key being present
        // when read back.
        mapOfStringStringAdapter.toJson(writer, value_.customFields)
        writer.name("categoryList")
        listOfNetworkJourneySurveyCategoryAdapter.toJson(writer, value_.categoryList)
        writer.endObject()
    }
}
